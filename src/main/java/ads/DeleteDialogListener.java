package ads;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/**
 * Removes the row at the position captured when the dialog was built, then deletes the file. The
 * toast is shown whatever delete() returns.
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
        // videos is the fragment's own list, so this removal also changes videoList.
        this.adapter.videos.remove(this.position);
        this.adapter.notifyDataSetChanged();
        this.file.delete();
        Toast.makeText(this.adapter.context, "Delete Sucessfully..", Toast.LENGTH_SHORT).show();

    }
}
