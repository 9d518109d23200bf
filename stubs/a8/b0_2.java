// Stand-in for Firebase Auth's user metadata: the two timestamps as given.
package a8;

public class b0_2 {
    public final long a;
    public final long b;

    public b0_2(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
