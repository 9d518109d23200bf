// Stand-in for Firebase Remote Config's FirebaseRemoteConfig, with the members its callers use:
// b = background executor, c = fetched configs cache, d = active configs cache, f = fetch
// handler, a(key) = getString(key) from the active configs ("" when the key is absent).
package i9;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import j9.e_2;
import j9.f_2;
import j9.k_2;
import j9.m_2;

public class d_2 {

    public final ExecutorService b;
    public final e_2 c;
    public final e_2 d;
    public final k_2 f;

    d_2(Context context) {
        b = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        c = new e_2();
        d = new e_2();
        f = new k_2(b, c, new m_2(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
    }

    public String a(String key) {
        f_2 active = d.c();
        if (active != null && active.c.containsKey(key)) {
            return active.c.get(key);
        }
        // No default configs are consulted here, while the library's getString tries them before
        // it falls back to the empty string.
        return "";
    }
}
