// Stand-in for Firebase Auth's account info of a user: b = the user id, g = the provider entries,
// k and j = the two metadata timestamps, l and m = further account values, n = the second-factor
// entries.
package f6;

import java.util.List;

public final class y0_2 {
    public String b;
    public h1_2 g = new h1_2();
    public long j;
    public long k;
    public String l;
    public boolean m;
    public List<String> n;
}
