// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (b), whose
// field a is the minimum fetch interval in seconds.
package i9;

public class i_2 {

    public final long a;

    public i_2(b builder, Object unused) {
        this.a = builder.a;
    }

    public static class b {
        public long a = j9.k_2.i;
    }
}
