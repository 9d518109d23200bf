/*
 * Handles a failed Google native banner request on the offline video player screen.
 * OfflineNativeBannerAdListener attaches it to the same frm_place frame it gives
 * OfflineGoogleBannerAdListener.
 */
package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;

import com.google.android.gms.ads.AdListener;

import util.AppUtils;

/**
 * On banner failure, hides the temp1 placeholder and the container, leaving no ad area.
 */
public class OfflineBannerAdListener extends AdListener {

    private final OfflineVideoPlayerActivity activity;
    private final FrameLayout adContainer;

    public OfflineBannerAdListener(OfflineVideoPlayerActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is only logged, and unlike MainBannerAdListener no replacement image is
        // made visible.
        AppUtils.logInt("onAdFailedToLoad:   errorCode.....    ", errorCode, "eeeeeeeeeeeeeeeeeeeeeee");
        activity.temp1.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
    }
}
