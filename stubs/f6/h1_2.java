// Stand-in for the provider list of Firebase Auth's account info: b = the entries (may be null).
package f6;

import java.util.List;

public final class h1_2 {
    public List<f1_2> b;
}
