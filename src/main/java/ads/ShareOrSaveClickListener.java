/*
 * Handles the save-or-share button of a video cell. If the copy in Downloads already exists, it
 * opens a share chooser for the video. Otherwise it asks for confirmation in a dialog, and the
 * dialog's Save button hands the copy to SaveClickListener. That listener reads destFile and the
 * adapter back from this object, so the three fields form the state both classes share.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import java.io.File;

public class ShareOrSaveClickListener implements View.OnClickListener {

    /**
     * SaveClickListener reads these fields, so they are public and set once in the constructor.
     */
    public final Video_List.Datum datum;
    public final File destFile;
    public final WpVideoFragment.VideoAdapter adapter;

    public ShareOrSaveClickListener(WpVideoFragment.VideoAdapter videoAdapter, Video_List.Datum datum, File destFile) {
        this.adapter = videoAdapter;
        this.datum = datum;
        this.destFile = destFile;
    }

    @Override
    public void onClick(View v) {
        // This is the status file itself; both the share branch and the save branch use this path,
        // never the copy in Downloads.
        File sourceFile = new File(datum.getVideo());
        // An existing destFile means the video was already saved, which matches the share icon set
        // when the row was bound.
        if (destFile.exists()) {
            // -- Share
            File file = new File(this.datum.getVideo());
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Above API 23 the file is shared through a FileProvider content Uri with read
            // permission granted; older versions pass a plain file Uri.
            intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT > 23 ? FileProvider.getUriForFile(this.adapter.context, "com.lanralix.indianvideostatusdownoader.provider", file) : Uri.fromFile(file));
            try {
                intent.putExtra("android.intent.extra.SUBJECT", this.adapter.fragment.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", this.adapter.fragment.getString(R.string.app_share_message) + "\nhttps://play.google.com/store/apps/details?id=" + this.adapter.context.getPackageName());
                // A chooser lets the user pick the target app; if no activity can handle the
                // intent, ActivityNotFoundException is answered with a toast.
                this.adapter.context.startActivity(Intent.createChooser(intent, "Share File "));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.adapter.context, "No app to read File", Toast.LENGTH_SHORT).show();
            }
        } else {
            // -- Save
            // -- Show a confirmation dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setTitle("Video Save !!!");
            builder.setMessage("Do you want Video save to gallery ?");
            // The dialog is not cancelable, so only the Save or Cancle button closes it.
            builder.setCancelable(false);
            builder.setPositiveButton("Save", new SaveClickListener(this, sourceFile));
            builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
            // Button colors are set after show(), because the dialog's buttons are only available
            // once it has been created.
            Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            nbutton.setTextColor(this.adapter.fragment.getResources().getColor(R.color.background));
            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            pbutton.setTextColor(this.adapter.fragment.getResources().getColor(R.color.background));
        }
    }
}
