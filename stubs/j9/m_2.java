// Stand-in for Firebase Remote Config's ConfigMetadataClient: a = its SharedPreferences.
package j9;

import android.content.SharedPreferences;

public class m_2 {

    public final SharedPreferences a;

    public m_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
