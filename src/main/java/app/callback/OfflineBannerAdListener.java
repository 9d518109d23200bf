package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;

import z4.c_2;

import util.AppUtils;

/**
 * On banner failure, hides the smallTempFrame placeholder and the container, leaving no ad area.
 */
public class OfflineBannerAdListener extends c_2 {

    private final OfflineVideoPlayerActivity activity;
    private final FrameLayout adContainer;

    public OfflineBannerAdListener(OfflineVideoPlayerActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AppUtils.logInt("onAdFailedToLoad:   errorCode.....    ", errorCode, "eeeeeeeeeeeeeeeeeeeeeee");
        activity.smallTempFrame.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
    }
}
