/*
 * Same play and pause toggle as VideoPlayPauseButtonListener, attached to a different view. If
 * player.a0() is true it pauses via pausePlayback and sets the play icon on playButton. Otherwise
 * it calls T(true), sets the pause icon and, 2000 ms later, hides playButton if a0() is true then.
 */
package app.callback;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;
import com.lanralix.indianvideostatusdownoader.R;

public class VideoPlayPauseOverlayListener implements View.OnClickListener {

    private final VideoPlayActivity activity;

    public VideoPlayPauseOverlayListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.player.a0()) {
            VideoPlayActivity.pausePlayback(activity);
            activity.playButton.setImageResource(R.drawable.btn_play);
        } else {
            if (activity.player != null) {
                activity.player.T(true);
                activity.playButton.setImageResource(R.drawable.btn_pause);
            }
            activity.playButton.setImageResource(R.drawable.btn_pause);
            // A new runnable is posted on each click, so several quick clicks schedule several
            // independent hide checks.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Log.e("vvvv.....", ".....videoStarted......handler...................");
                    if (activity.player.a0()) {
                        activity.playButton.setVisibility(View.GONE);
                    }
                }
            }, 2000);
        }

    }
}
