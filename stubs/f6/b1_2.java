// Stand-in for Firebase Auth's token response: b = the refresh token, c = the access token.
package f6;

public final class b1_2 {
    public String b;
    public String c;

    public b1_2(String b, String c) {
        this.b = b;
        this.c = c;
    }
}
