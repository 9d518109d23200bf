// Stand-in for the step FirebaseRemoteConfig.activate() runs once the active configs are stored:
// the fetched configs are cleared.
package i9;

import j9.f_2;
import m6.e_2;

public class a implements e_2<f_2> {

    private final d_2 remoteConfig;

    public a(d_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Only clears the fetched configs, while the library also passes the activated experiments on
     * to A/B Testing.
     */
    @Override
    public void a(f_2 activated) {
        remoteConfig.c.a();
    }
}
