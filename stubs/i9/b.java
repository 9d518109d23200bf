// Stand-in for the success continuation FirebaseRemoteConfig.fetch() ends with: whatever was
// fetched, the task's result is null.
package i9;

import m6.g_2;
import m6.h_2;

public class b implements g_2<Object, Void> {

    public static final b a = new b();

    @Override
    public h_2<Void> a(Object fetched) {
        return b6.rz1.j(null);
    }
}
