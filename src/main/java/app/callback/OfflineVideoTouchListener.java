package app.callback;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;

/**
 * Shows video on any touch. After 2000 ms it hides it again if player is non-null and
 * player.a0() is true at that moment.
 */
public class OfflineVideoTouchListener implements View.OnTouchListener {

    private final OfflineVideoPlayerActivity activity;

    public OfflineVideoTouchListener(OfflineVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.video.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.e("vvvv.....", ".....videoStarted......handler...................");
                if (activity.player != null && activity.player.a0()) {
                    activity.video.setVisibility(View.GONE);
                }
            }
        }, 2000);
        // Returning false lets the touch pass on to other handlers.
        return false;
    }
}
