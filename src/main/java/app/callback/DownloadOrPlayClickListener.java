/*
 * Handles clicks on the download or share control of the offline video player. It always pauses
 * playback first, then branches on the activity's activityType. For type 1 it shares the video at
 * once. For type 3 it shares directly if a copy already sits in the app's Downloads folder;
 * otherwise it asks the user to save first, copies the file through the activity's copyFile and
 * then shares. Any other activityType only gets the pause.
 */
package app.callback;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import java.io.File;
import java.io.IOException;

public class DownloadOrPlayClickListener implements View.OnClickListener {

    public final OfflineVideoPlayerActivity activity;
    public final Video_List.Datum datum;

    public DownloadOrPlayClickListener(OfflineVideoPlayerActivity offlineVideoPlayerActivity, Video_List.Datum video) {
        this.activity = offlineVideoPlayerActivity;
        this.datum = video;
    }

    @Override
    public void onClick(View view) {
        // Pausing comes before the type check, so a click stops playback even for types that match
        // neither branch.
        activity.pausePlayer();
        if (activity.activityType == 1) {
            String videoString = datum.getVideo();
            Log.e("ppppppppppppppppppp", "string................  " + videoString);
            activity.shareVideo(activity, videoString);
        } else if (activity.activityType == 3) {
            // Same folder as the save listener: the video subfolder inside the app's folder.
            String inputPath = Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/" + activity.getString(R.string.app_name) + activity.getString(R.string.video);

            File myDir = new File(inputPath);
            // mkdirs also creates any missing parent folders, and its boolean result is ignored.
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            // The saved copy is named by the video's title: inputPath, then "/", then getTitle().
            // Whether that path exists decides between sharing at once and asking to save.
            File targetFile = new File(inputPath + "/" + datum.getTitle());
            final File sourceFile = new File(datum.getVideo());
            // Both branches below share this source path from getVideo(), not the copy placed in
            // the Downloads folder.
            final String videoPath = datum.getVideo();
            if (targetFile.exists()) {
                activity.shareVideo(activity, videoPath);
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
                        // A failed copy is removed and reported, and nothing is shared.
                        try {
                            activity.copyFile(sourceFile, targetFile);
                            // This line runs only when copyFile returns normally. On an
                            // IOException the catch returns before sharing, and the download
                            // button stays visible.
                            activity.download.setVisibility(View.GONE);
                        } catch (IOException e) {
                            e.printStackTrace();
                            targetFile.delete();
                            Toast.makeText(activity, "Video not saved...!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(activity, "Video save sucessfully...!", Toast.LENGTH_SHORT).show();
                        activity.shareVideo(activity, videoPath);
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
                // getButton is called after show(), when the dialog's buttons exist. That is why
                // the recoloring happens here and not on the builder.
                Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                button.setTextColor(activity.getResources().getColor(R.color.background));
                Button button1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button1.setTextColor(activity.getResources().getColor(R.color.background));
            }
        }
    }
}
