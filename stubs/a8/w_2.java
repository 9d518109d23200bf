// Stand-in for Firebase Auth's per-provider user info: a = the user id, b = the provider id.
package a8;

public class w_2 {
    public final String a;
    public final String b;

    public w_2(f6.y0_2 accountInfo, String providerId) {
        this.a = accountInfo.b;
        this.b = providerId;
    }

    public w_2(f6.f1_2 entry) {
        this.a = entry.b;
        this.b = entry.c;
    }
}
