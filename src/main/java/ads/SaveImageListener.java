/*
 * Handles the save dialog's positive button. It copies the status image into the save folder,
 * refreshes the list and reports the outcome in a toast.
 */
package ads;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class SaveImageListener implements DialogInterface.OnClickListener
{
	public final ShareOrSaveListener shareOrSaveListener;
	public final File source;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		try
		{
			shareOrSaveListener.imageAdapter.copyFile(source, shareOrSaveListener.file);
		}
		catch (IOException e) {
			e.printStackTrace();
			// No partial copy is left to pass for a saved image.
			shareOrSaveListener.file.delete();
			Toast.makeText(shareOrSaveListener.imageAdapter.context, "Image not saved...!", Toast.LENGTH_SHORT).show();
			return;
		}
		// The refresh lets onBindViewHolder find the new file and switch the row's icon to share.
		shareOrSaveListener.imageAdapter.notifyDataSetChanged();
		Toast.makeText(shareOrSaveListener.imageAdapter.context, "Image save sucessfully...!", Toast.LENGTH_SHORT).show();
	}

	public SaveImageListener(ShareOrSaveListener shareOrSaveListener, File source)
	 {
		this.shareOrSaveListener = shareOrSaveListener;
		this.source = source;
	}
}
