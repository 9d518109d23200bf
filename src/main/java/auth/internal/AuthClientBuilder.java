/*
 * Makes one AuthClient for the given context and options; the client stays unbound until its a()
 * runs.
 */
package auth.internal;

import android.content.Context;

/**
 * Builds the ServiceProvider clients of {@link AuthApi}.
 */
public final class AuthClientBuilder extends r5.a.a_2<ServiceProvider, AuthOptions> {
    @Override
    public final ServiceProvider a(Context context, AuthOptions options) {
        return new AuthClient(context, options);
    }
}
