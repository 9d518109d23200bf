package app.callback;

import android.os.Environment;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;
import com.lanralix.indianvideostatusdownoader.R;

import java.io.File;

import util.AppUtils;

public class VideoPlayItemClickListener implements View.OnClickListener {

    private final VideoPlayActivity activity;
    private final int position;


    public VideoPlayItemClickListener(VideoPlayActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Playback is paused before either sharing or downloading.
        VideoPlayActivity.pausePlayback(activity);
        // Folder is Downloads + "/" + app_name, followed directly by the video string ("/Video").
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + activity.getString(R.string.app_name) + activity.getString(R.string.video);
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders.
            dir.mkdirs();
        }
        // The file name is the item's title plus .mp4, e.g. a title Holi gives Holi.mp4 in that
        // folder; it passes through AppUtils.newStringBuilder before becoming a string.
        String oText = activity.videoList.get(position).getTitle() + ".mp4";
        File parent = new File(path);
        StringBuilder builder = AppUtils.newStringBuilder(oText);
        File file = new File(parent, builder.toString());

        // An existing file is shared by its full path; otherwise the video is downloaded.
        if (file.exists()) {
            String video_path = String.valueOf(file);
            activity.shareVideo(activity, video_path);
        } else {
            // This passes 1 where VideoPlayDownloadClickListener passes 0, and then hides the
            // download button as well.
            activity.downloadVideo(activity, 1, position);
            activity.downloadButton.setVisibility(View.GONE);
        }
    }
}
