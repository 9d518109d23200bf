// Stand-in for Google Play services' Feature: a name and a version.
package q5;

public final class d_2 {
    public final String a;
    public final long b;

    public d_2(String a, long b) {
        this.a = a;
        this.b = b;
    }
}
