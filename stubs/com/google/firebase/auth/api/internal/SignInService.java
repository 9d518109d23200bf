// Stand-in for the Firebase Auth sign-in service in Google Play services (the service behind
// "com.google.firebase.auth.api.internal.IFirebaseAuthService"). It is not rebuilt: it checks the
// interface token, records each transaction's code and arguments and answers with no exception.
package com.google.firebase.auth.api.internal;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class SignInService extends Binder {
    public static final String DESCRIPTOR = "com.google.firebase.auth.api.internal.IFirebaseAuthService";

    /** One transaction: its code and a copy of its arguments, positioned after the token. */
    public static final class Received {
        public final int code;
        public final Parcel arguments;

        Received(int code, Parcel arguments) {
            this.code = code;
            this.arguments = arguments;
        }
    }

    public final List<Received> received = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        Parcel arguments = Parcel.obtain();
        arguments.appendFrom(data, 0, data.dataSize());
        arguments.setDataPosition(data.dataPosition());
        received.add(new Received(code, arguments));
        // Every transaction is answered as a success with nothing written after the no-exception
        // marker, whatever the code, so callbacks passed in the arguments are never called.
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
