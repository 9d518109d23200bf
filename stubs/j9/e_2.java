// Stand-in for Firebase Remote Config's ConfigCacheClient, kept in memory only: c = the cached
// container task, b() = get(), c() = the blocking get (null when empty), e(container,
// updateInMemory) = put, a() = clear.
package j9;

import b6.rz1;
import m6.h_2;

public class e_2 {

    public h_2<f_2> c;

    public synchronized h_2<f_2> b() {
        if (c == null) {
            c = rz1.j(null);
        }
        return c;
    }

    public synchronized f_2 c() {
        return c != null && c.m() ? c.getResult() : null;
    }

    public synchronized h_2<f_2> e(f_2 container, boolean updateInMemory) {
        h_2<f_2> stored = rz1.j(container);
        if (updateInMemory) {
            c = stored;
        }
        return stored;
    }

    public synchronized void a() {
        c = rz1.j(null);
    }
}
