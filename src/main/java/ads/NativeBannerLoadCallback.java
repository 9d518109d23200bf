/*
 * Takes a fragment and a result object but acts on neither.
 */
package ads;

import e5.b;
import e5.c_2;

public class NativeBannerLoadCallback implements c_2 {

    public NativeBannerLoadCallback(SettingsFragment fragment) {
    }

    @Override
    public void a(final b result) {
    }
}
