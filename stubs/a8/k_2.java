// Stand-in for Firebase Auth's token-result factory: a turns an access token into a GetTokenResult.
package a8;

public final class k_2 {
    private k_2() {
    }

    public static x7.n_2 a(String token) {
        return new x7.n_2(token);
    }
}
