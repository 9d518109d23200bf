/*
 * Holds the static key, builder and API descriptor that ModuleLoadCallable passes to each
 * AuthApiClient it creates.
 */
package auth.internal;

public final class AuthApi {
    public static final r5.a.g_2<ServiceProvider> clientKey = new r5.a.g_2<>();
    public static final r5.a.a_2<ServiceProvider, AuthOptions> apiBuilder = new AuthClientBuilder();
    public static final r5.a<AuthOptions> apiClient = new r5.a<>("InternalFirebaseAuth.FIREBASE_AUTH_API", apiBuilder, clientKey);
}
