// Stand-in for ConfigFetchHandler's fetch continuation: within the minimum fetch interval of the
// last successful fetch it answers with the cached fetched configs; otherwise it fetches and
// puts the result in the fetched configs cache.
package j9;

import m6.a_2;
import m6.h_2;

public class g_2 implements a_2<f_2, h_2<f_2>> {

    private final k_2 handler;
    private final long minimumFetchIntervalInSeconds;

    public g_2(k_2 handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public h_2<f_2> a(h_2<f_2> cached) throws Exception {
        long now = System.currentTimeMillis();
        long last = handler.g.a.getLong("last_fetch_time_in_millis", -1L);
        if (last >= 0 && now - last < minimumFetchIntervalInSeconds * 1000L) {
            return cached;
        }
        // A failing fetch throws here and records no fetch time; the library also tracks fetch
        // status, throttling and backoff, which this skips.
        f_2 fetched = handler.a();
        handler.g.a.edit().putLong("last_fetch_time_in_millis", now).commit();
        return handler.e.e(fetched, true);
    }
}
