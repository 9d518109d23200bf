/*
 * A click handler for OfflineVideoPlayerActivity that pauses when player.a0() is true and resumes
 * otherwise. The video icon is set to show the action the next click will take.
 */
package app.callback;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.R;

/**
 * Toggles the activity's player on click and swaps video between the play and pause icons.
 */
public class PlayPauseClickListener implements View.OnClickListener {

    public final OfflineVideoPlayerActivity activity;

    public PlayPauseClickListener(OfflineVideoPlayerActivity offlineVideoPlayerActivity) {
        this.activity = offlineVideoPlayerActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.player.a0()) {
            activity.pausePlayer();
            activity.video.setImageResource(R.drawable.btn_play);
        } else {
            activity.resumePlayer();
            activity.video.setImageResource(R.drawable.btn_pause);
            // The delayed check reads player.a0() again after 2000 ms instead of relying on the
            // resume call. The icon disappears only if the player reports true at that moment;
            // otherwise it stays on screen.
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
