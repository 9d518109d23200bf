/*
 * Client side of the auth service over an Android binder. Each method takes a fresh parcel stamped
 * with the interface descriptor, adds its arguments and hands it to transactAndRead with a fixed
 * transaction code. transactAndRead makes a blocking call, rethrows any exception the remote side
 * reported and recycles both parcels. The parcel carries no names, only a sequence of values, so
 * codes and argument order must match what the service expects.
 */
package auth.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import f6.l1_2;

public final class AuthServiceProxy implements AuthService, IInterface {
    /**
     * The descriptor written at the head of each parcel must match the one the remote side expects
     * for this interface.
     */
    public AuthServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
        this.descriptor = "com.google.firebase.auth.api.internal.IFirebaseAuthService";
    }

    @Override
    public final IBinder asBinder() {
        // Returns the binder given at construction, so the proxy can be unwrapped back to it.
        return this.binder;
    }

    @Override
    public final void linkWithRequest(f6.c0_2 request, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, request);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        // Code 111 carries the request-object form of the three-string link call that code 11
        // sends.
        transactAndRead(111, obtainRequestParcel);
    }

    @Override
    public final void linkWithEmailPassword(String str, String str2, String str3, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The three strings go in this order and must be read back in the same order on the other
        // side.
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        obtainRequestParcel.writeString(str3);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(11, obtainRequestParcel);
    }

    @Override
    public final void linkWithFederatedCredential(String str, l1_2 credential, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        f6.i0_2.c(obtainRequestParcel, credential);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(12, obtainRequestParcel);
    }

    @Override
    public final void getAccessTokenWithRefresh(f6.a0_2 request, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, request);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        // Code 101 carries the request-object form of the token call whose deprecated string form
        // uses code 1.
        transactAndRead(101, obtainRequestParcel);
    }

    @Override
    public final void signInWithEmail(String str, String str2, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        obtainRequestParcel.writeString(str2);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(8, obtainRequestParcel);
    }

    @Override
    public final void fetchUserInfo(f6.o0_2 request, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, request);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(123, obtainRequestParcel);
    }

    @Override
    public final void linkWithFederatedRequest(f6.d0_2 request, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, request);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(112, obtainRequestParcel);
    }

    @Override
    public final void linkWithEmailCredential(x7.b credential, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, credential);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        // Code 29 is the deprecated email-link path. Otherwise LinkEmailCall sends under code 129.
        transactAndRead(29, obtainRequestParcel);
    }

    @Override
    public final void signInWithFederatedCredential(l1_2 credential, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, credential);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(3, obtainRequestParcel);
    }

    @Override
    public final void submitRequest(f6.l0_2 request, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, request);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(108, obtainRequestParcel);
    }

    @Override
    public final void linkWithPhoneCredential(String str, auth.PhoneCredential phoneCredential, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        f6.i0_2.c(obtainRequestParcel, phoneCredential);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(24, obtainRequestParcel);
    }

    @Override
    public final void dispatchRequest(f6.j0_2 request, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, request);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(103, obtainRequestParcel);
    }

    @Override
    public final void linkWithEmailRequest(f6.m0_2 request, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, request);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(129, obtainRequestParcel);
    }

    @Override
    public final void signInWithPhoneCredential(auth.PhoneCredential phoneCredential, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, phoneCredential);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(23, obtainRequestParcel);
    }

    @Override
    public final void getAccessTokenRemote(String str, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        obtainRequestParcel.writeString(str);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        transactAndRead(1, obtainRequestParcel);
    }

    @Override
    public final void linkPhoneRequest(f6.f0_2 request, AuthCallbacks authCallbacks) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        f6.i0_2.c(obtainRequestParcel, request);
        f6.i0_2.b(obtainRequestParcel, authCallbacks);
        // Code 124 is the request-object form of the phone-link call. Code 24 carries the same
        // data as separate arguments.
        transactAndRead(124, obtainRequestParcel);
    }

    public final Parcel obtainRequestParcel() {
        // Parcels come from the platform pool. The interface token must be written before any
        // argument so the receiver can check which interface the call targets.
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Sends the request parcel under the given code and blocks until the reply arrives. The
     * request parcel is recycled here, so callers must not touch it afterward.
     */
    public final void transactAndRead(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // Flag 0 makes this a two-way call that waits for the reply, and that reply is
                // what lets readException see remote failures.
                this.binder.transact(i, parcel, obtain, 0);
                // Throws if the service wrote an exception into the reply. Otherwise the reply
                // body is not read.
                obtain.readException();
            } finally {
                // Both parcels go back to the pool on every path, including when transact or
                // readException throws.
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            // Catching Throwable covers the checked RemoteException from transact, which then
            // leaves through sneakyThrow undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked binder exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Both fields are set once in the constructor and shared by every call.
     */
    public final IBinder binder;
    public final String descriptor;
}
