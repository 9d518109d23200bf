/*
 * Confirm handler for the delete dialog: it removes a downloaded file and, when that succeeds,
 * removes the matching entry from the adapter's list, reporting the outcome with a toast.
 */
package ads;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the file; once it is gone, removes the row at the position captured when the dialog
 * was built.
 */
public class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final  DownloadVideoFragment .VideoAdapter adapter;
    public final int position;
    public final File file;

    public DeleteDialogListener( final DownloadVideoFragment .VideoAdapter adapter,  final int n,  final File imgFile) {
        super();
        this.adapter = adapter;
        this.position = n;
        this.file = imgFile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A failed delete still counts as success when the file no longer exists, so only a file
        // that is still present after the call keeps its row.
        if (!this.file.delete() && this.file.exists()) {
            Toast.makeText(this.adapter.context, "Delete failed..", Toast.LENGTH_SHORT).show();
            return;
        }
        this.adapter.videos.remove(this.position);
        this.adapter.notifyDataSetChanged();
        Toast.makeText(this.adapter.context, "Delete Sucessfully..", Toast.LENGTH_SHORT).show();

    }
}
