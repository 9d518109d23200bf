package auth.internal;

/**
 * Base for callback receivers, bound to the callbacks interface descriptor string.
 */
public abstract class AuthCallbacksStub extends f6.a implements AuthCallbacks {
    public AuthCallbacksStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }
}
