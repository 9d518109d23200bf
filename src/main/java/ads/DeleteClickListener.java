package ads;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/**
 * Removes the entry from the adapter's list, refreshes the grid, then deletes the file on disk.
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
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        file.delete();
        Toast.makeText(adapter.mContext, "Delete Sucessfully..", Toast.LENGTH_SHORT).show();
    }
}
