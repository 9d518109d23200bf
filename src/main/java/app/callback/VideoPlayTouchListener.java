/*
 * Shows the play button on any touch of its view on the video play screen and, 2000 ms later,
 * hides it again when the player is non-null and a0() returns true.
 */
package app.callback;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;

public class VideoPlayTouchListener implements View.OnTouchListener {

    private final VideoPlayActivity activity;

    public VideoPlayTouchListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.playButton.setVisibility(View.VISIBLE);
        // Every touch event, including each move, posts its own delayed check.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Log.e("vvvv.....", ".....videoStarted......handler...................");
                if (activity.player != null && activity.player.a0()) {
                    activity.playButton.setVisibility(View.GONE);
                }
            }
        }, 2000);

        // Returning false leaves the event unconsumed, so the view's other handlers, such as a
        // click listener, still receive it.
        return false;

    }
}
