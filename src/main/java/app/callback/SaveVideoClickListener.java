/*
 * Handles clicks on the save control of the offline video player, pausing playback before
 * branching on activityType. Type 1 only shows a toast. Type 3 builds a target path in the app's
 * Downloads folder. If no file with the video's title exists there, it asks for confirmation and
 * copies the source video through the activity's copyFile. Unlike DownloadOrPlayClickListener,
 * nothing is shared afterwards.
 */
package app.callback;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import java.io.File;
import java.io.IOException;

public class SaveVideoClickListener implements View.OnClickListener {

    public final OfflineVideoPlayerActivity activity;
    public final Video_List.Datum datum;

    public SaveVideoClickListener(OfflineVideoPlayerActivity offlineVideoPlayerActivity, Video_List.Datum video) {
        this.activity = offlineVideoPlayerActivity;
        this.datum = video;
    }

    @Override
    public void onClick(View view) {
        activity.pausePlayer();
        if (activity.activityType == 1) {
            Toast.makeText(activity, "Alredy download Video...!", Toast.LENGTH_SHORT).show();
        } else if (activity.activityType == 3) {
            // The video string starts with "/", so this is the video subfolder inside the app's
            // folder.
            String inputPath = Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/" + activity.getString(R.string.app_name) + activity.getString(R.string.video);
            File myDir = new File(inputPath);
            // The folder is created if missing before the target file is checked; the result of
            // mkdirs is ignored.
            if (!myDir.exists()) {
                myDir.mkdirs();
            }


            // The target name comes from getTitle() while the source comes from getVideo(). Two
            // videos with the same title therefore map to one target file, and the second counts
            // as already saved.
            File targetFile = new File(inputPath + "/" + datum.getTitle());
            final File sourceFile = new File(datum.getVideo());
            if (targetFile.exists()) {
                Toast.makeText(activity, "Alredy save Video...!", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Video Save !!!");
                builder.setMessage("Do you want Video save to gallery ?");
                // Because the dialog is not cancelable, a back press cannot close it; only Save or
                // Cancle does.
                builder.setCancelable(false);

                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On IOException the partial copy is removed, the button stays visible and
                        // the failure is shown.
                        try {
                            activity.copyFile(sourceFile, targetFile);
                            // This line runs only when copyFile returns without throwing, so the
                            // download button is hidden only after a completed copy.
                            activity.download.setVisibility(View.GONE);
                            Toast.makeText(activity, "Video save sucessfully...!", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            targetFile.delete();
                            Toast.makeText(activity, "Video not saved...!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // getButton is called after show(), when the buttons exist; both buttons get the
                // background color resource.
                Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setTextColor(activity.getResources().getColor(R.color.background));
                Button button1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button1.setTextColor(activity.getResources().getColor(R.color.background));
            }
        }
    }
}
