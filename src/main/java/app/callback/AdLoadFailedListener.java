/*
 * Hides the ad area of an OpenImageActivity when an ad load fails, collapsing both the activity's
 * adFrame and the FrameLayout handed in at construction.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.lanralix.indianvideostatusdownoader.Activity.OpenImageActivity;

import com.google.android.gms.ads.AdListener;

public class AdLoadFailedListener extends AdListener {

    public final OpenImageActivity activity;
    public final FrameLayout layout;

    public AdLoadFailedListener(OpenImageActivity openImageActivity, FrameLayout frameLayout) {
        this.activity = openImageActivity;
        this.layout = frameLayout;
    }

    /**
     * Both views go GONE rather than INVISIBLE, so neither keeps its space in the layout after a
     * failed load.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("eeeeeeeeeeeeeeeeeeeeeee", "onAdFailedToLoad:   errorCode.....    " + errorCode);
        activity.adFrame.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
    }
}
