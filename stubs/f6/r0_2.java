// Stand-in for Firebase Auth's feature list: b = the feature the newer request calls need.
package f6;

public final class r0_2 {
    public static final q5.d_2 b = new q5.d_2("firebase_auth_api", 1);

    private r0_2() {
    }
}
