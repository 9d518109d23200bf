// Stand-in for the work FirebaseRemoteConfig.setConfigSettingsAsync runs on its executor: it
// stores the settings' minimum fetch interval in the fetch handler's settings.
package i9;

import java.util.concurrent.Callable;

public class c_2 implements Callable<Void> {

    private final d_2 remoteConfig;
    private final i_2 settings;

    public c_2(d_2 remoteConfig, i_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Stores only the minimum fetch interval, while the library also saves the fetch timeout
        // from the settings.
        remoteConfig.f.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
