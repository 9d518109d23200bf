/*
 * Handles the Save button of the save-to-gallery dialog. It copies the status video to the target
 * file held by the ShareOrSaveClickListener that created it, then reports success or failure with
 * a toast.
 */
package ads;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class SaveClickListener implements DialogInterface.OnClickListener {

    public final ShareOrSaveClickListener listener;
    public final File sourceFile;

    public SaveClickListener(ShareOrSaveClickListener listener, File sourceFile) {
        this.listener = listener;
        this.sourceFile = sourceFile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // copyFile also creates any missing folders and the empty target file, and asks the
            // media scanner to index the copy.
            listener.adapter.copyFile(sourceFile, listener.destFile);
        } catch (IOException ex) {
            ex.printStackTrace();
            // No partial copy is left to pass for a saved video.
            listener.destFile.delete();
            Toast.makeText(listener.adapter.context, "Video not saved...!", Toast.LENGTH_SHORT).show();
            return;
        }
        // After this toast the adapter is refreshed, so rows rebind, and this video's button now
        // finds its copy and shows the share icon.
        Toast.makeText(listener.adapter.context, "Video save sucessfully...!", Toast.LENGTH_SHORT).show();
        // -- Reload
        listener.adapter.notifyDataSetChanged();
    }
}
