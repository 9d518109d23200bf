/*
 * Handles the download button for one list position on the video play screen: it pauses playback,
 * calls downloadVideo with 0 and that position, and then hides the download button.
 */
package app.callback;

import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;

public class VideoPlayDownloadClickListener implements View.OnClickListener {

    private final VideoPlayActivity activity;
    private final int position;

    public VideoPlayDownloadClickListener(VideoPlayActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoPlayActivity.pausePlayback(activity);
        activity.downloadVideo(activity, 0, position);
        activity.downloadButton.setVisibility(View.GONE);
    }
}
