// Stand-in for one provider entry of Firebase Auth's account info: b = the user id at the
// provider, c = the provider id.
package f6;

public final class f1_2 {
    public final String b;
    public final String c;

    public f1_2(String b, String c) {
        this.b = b;
        this.c = c;
    }
}
