// Stand-in for Firebase Remote Config's RemoteConfigComponent: c() = the default
// FirebaseRemoteConfig instance.
package i9;

import android.content.Context;

public class l_2 {

    private final Context context;
    private d_2 remoteConfig;

    public l_2(Context context) {
        this.context = context;
    }

    public synchronized d_2 c() {
        if (remoteConfig == null) {
            remoteConfig = new d_2(context);
        }
        return remoteConfig;
    }
}
