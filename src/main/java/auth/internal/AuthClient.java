/*
 * Connects to the sign-in service in steps: a() starts an asynchronous bind, onServiceConnected
 * wraps the binder in an AuthServiceProxy, and onServiceDisconnected clears it again. getService()
 * returns null before the connection arrives and after it is lost, so the service is usable only
 * between those two callbacks.
 */
package auth.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A client of the sign-in service in Play services: a() binds to the service, and once it is
 * connected getService() talks to it through an {@link AuthServiceProxy}.
 */
public final class AuthClient implements ServiceProvider, ServiceConnection {
    public static final String SERVICE_ACTION = "com.google.firebase.auth.api.internal.IFirebaseAuthService";

    public final Context context;
    public final AuthOptions options;
    public AuthService service;

    public AuthClient(Context context, AuthOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final void a() {
        // Setting the package makes the intent explicit, so only the Play services package can
        // answer this action.
        Intent intent = new Intent(SERVICE_ACTION).setPackage("com.google.android.gms");
        // BIND_AUTO_CREATE starts the service if it is not running; the connection arrives later
        // through onServiceConnected.
        this.context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        this.service = new AuthServiceProxy(binder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }

    @Override
    public final AuthService getService() {
        return this.service;
    }
}
