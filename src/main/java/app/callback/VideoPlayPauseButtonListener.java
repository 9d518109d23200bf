/*
 * Toggles playback from a button on the video play screen. When player.a0() is true it pauses
 * through VideoPlayActivity.pausePlayback and shows the play icon. Otherwise it calls T(true) on
 * the player, shows the pause icon and posts a check 2000 ms later that hides the button if a0()
 * is true at that moment.
 */
package app.callback;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;
import com.lanralix.indianvideostatusdownoader.R;

public class VideoPlayPauseButtonListener implements View.OnClickListener {

    private final VideoPlayActivity activity;

    public VideoPlayPauseButtonListener(VideoPlayActivity activity) {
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
            // The Handler is tied to the clicking thread's looper, so the hide check runs there 2
            // s later and uses the player state at that time, not at the click.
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
