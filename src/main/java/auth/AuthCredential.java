/*
 * Abstract credential type that adds only a public no-argument constructor to CredentialBase.
 */
package auth;

public abstract class AuthCredential extends CredentialBase {
    public AuthCredential() {
    }
}
