/*
 * Reacts to a failed ad load by logging the error code and hiding both the fragment's banner
 * container and the frame this listener was built with.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import util.AppUtils;

public class BannerAdErrorListener extends com.google.android.gms.ads.AdListener {
    public final FrameLayout frameLayout;
    public final SettingsFragment fragment;

    public BannerAdErrorListener(SettingsFragment fragment, FrameLayout layout){
        this.fragment = fragment;
        this.frameLayout = layout;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        AppUtils.logInt("onAdFailedToLoad:   errorCode.....    ", i,"eeeeeeeeeeeeeeeeeeeeeee");

        // GONE rather than INVISIBLE, so neither view keeps its space in the layout.
        fragment.bannerContainer.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
    }

}
