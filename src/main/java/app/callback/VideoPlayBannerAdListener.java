/*
 * Handles a failed Google ad load on the video play screen by hiding bannerFrame and the given
 * container, leaving no ad area and showing nothing in its place.
 */
package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;

import util.AppUtils;
import com.google.android.gms.ads.AdListener;

public class VideoPlayBannerAdListener extends AdListener {

    private final VideoPlayActivity activity;
    private final FrameLayout adContainer;

    public VideoPlayBannerAdListener(VideoPlayActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The failure is only logged; this method makes no new request.
        AppUtils.logInt("onAdFailedToLoad:   errorCode.....    ", errorCode, "eeeeeeeeeeeeeeeeeeeeeee");
        activity.bannerFrame.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
    }
}
