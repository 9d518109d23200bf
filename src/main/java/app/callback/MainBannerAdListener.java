/*
 * Reacts to a failed Google ad load on the main screen by collapsing the ad area and showing the
 * static banner image in its place; MainNativeAdListener attaches it after a Facebook error.
 */
package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.lanralix.indianvideostatusdownoader.Activity.MainActivity;

import com.google.android.gms.ads.AdListener;

import util.AppUtils;

public class MainBannerAdListener extends AdListener {

    private final MainActivity activity;
    private final FrameLayout adContainer;

    public MainBannerAdListener(MainActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppUtils.logInt("onAdFailedToLoad:   errorCode.....    ", errorCode, "eeeeeeeeeeeeeeeeeeeeeee");
        // bigFrame and the given container, which is the frm_place frame MainUnifiedAdListener
        // fills, both go GONE, so the slot shows bannerImage while onlineImage stays hidden.
        activity.bigFrame.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        activity.bannerImage.setVisibility(View.VISIBLE);
        activity.onlineImage.setVisibility(View.GONE);
    }
}
