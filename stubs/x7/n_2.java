// Stand-in for Firebase Auth's GetTokenResult: a = the access token.
package x7;

/**
 * Keeps no claims, unlike Firebase.
 */
public final class n_2 {
    public final String a;

    public n_2(String a) {
        this.a = a;
    }
}
