/*
 * Handles a failed Google ad load on the back screen by hiding the big frame and the given ad
 * container and showing the banner image in their place.
 */
package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.lanralix.indianvideostatusdownoader.Activity.BackActivity;

import util.AppUtils;

public class BackAdMobListener extends com.google.android.gms.ads.AdListener {
    public final BackActivity activity;
    public final FrameLayout container;

    public BackAdMobListener(final BackActivity activity, final FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppUtils.logInt("onAdFailedToLoad:   errorCode.....    ", errorCode, "eeeeeeeeeeeeeeeeeeeeeee");
        // Both frames are hidden before bannerImage is shown, so a failure leaves only the image
        // in the ad area.
        activity.bigFrame.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        activity.bannerImage.setVisibility(View.VISIBLE);
    }
}
