/*
 * The key is final, while the inherited local flag stays mutable.
 */
package auth.internal;

/**
 * The options of the auth API: the app's API key.
 */
public final class AuthOptions extends AuthOptionsBase {
    public final String apiKey;

    public AuthOptions(String apiKey) {
        this.apiKey = apiKey;
    }
}
