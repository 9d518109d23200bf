// Stand-in for Firebase Auth's user: built from the app and its provider entries (the first is
// the Firebase entry); j = metadata, k and l = account values, m = the second factors set by O.
package a8;

import java.util.List;

public class a0_2 extends x7.m_2 {
    public final r7.d_2 b;
    public final List<w_2> c;
    public b0_2 j;
    public String k;
    public boolean l;
    public List<String> m;

    public a0_2(r7.d_2 b, List<w_2> c) {
        this.b = b;
        this.c = c;
    }

    public void O(List<String> factors) {
        this.m = factors;
    }

    @Override
    public String T() {
        return c.get(0).a;
    }
}
