/*
 * Picks its branch from player.a0(). When that is true it pauses and shows btn_play. Otherwise it
 * resumes, shows btn_pause and schedules a later check that may hide the icon.
 */
package app.callback;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.R;

/**
 * Same toggle as the view click listener: pause or resume the player and show the matching icon on
 * video.
 */
public class PlayPauseButtonListener implements View.OnClickListener {
    public final OfflineVideoPlayerActivity activity;

    public PlayPauseButtonListener(OfflineVideoPlayerActivity offlineVideoPlayerActivity) {
        this.activity = offlineVideoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.player.a0()) {
            activity.pausePlayer();
            activity.video.setImageResource(R.drawable.btn_play);
        } else {
            activity.resumePlayer();
            activity.video.setImageResource(R.drawable.btn_pause);
            // The Handler is created in onClick, so the check is posted to the main thread. The
            // icon is hidden only if player.a0() is still true after 2000 ms; a player paused
            // again within those two seconds keeps the icon visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("vvvv.....", ".....videoStarted......handler...................");
                    if (activity.player.a0()) {
                        activity.video.setVisibility(View.GONE);
                    }
                }
            }, 2000);
        }
    }
}
