// Stand-in for Firebase Auth's AuthResult: a = the signed-in user.
package a8;

public class u_2 {
    public final a0_2 a;

    public u_2(a0_2 a) {
        this.a = a;
    }
}
