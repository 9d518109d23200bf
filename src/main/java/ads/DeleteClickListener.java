package ads;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the file on disk; once it is gone, removes the entry from the adapter's list and
 * refreshes the grid.
 */
public class DeleteClickListener implements DialogInterface.OnClickListener {

    public final int position;
    public final File file;
    public final DownloadImageFragment.ImageAdapter adapter;

    public DeleteClickListener(final DownloadImageFragment.ImageAdapter adapter, final int position, final File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (!file.delete() && file.exists()) {
            Toast.makeText(adapter.mContext, "Delete failed..", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.mContext, "Delete Sucessfully..", Toast.LENGTH_SHORT).show();
    }
}
