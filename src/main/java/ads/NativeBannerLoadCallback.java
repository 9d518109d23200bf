package ads;

import initialization.AdInitListener;
import initialization.AdInitResult;

/**
 * Init callback for the fallback load. It keeps neither the fragment nor the result.
 */
public class NativeBannerLoadCallback implements AdInitListener {

    public NativeBannerLoadCallback(SettingsFragment fragment) {
    }

    @Override
    public void onInitialized(final AdInitResult result) {
    }
}
