/*
 * Handles a row's download or share button. If the saved copy named by file exists, the image is
 * shared; otherwise a dialog asks whether to save, and its Save button hands the copy to
 * SaveImageListener. imageAdapter supplies the context, the fragment's strings and copyFile.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import java.io.File;

public class ShareOrSaveListener implements View.OnClickListener
{
	public final ImageListFragment.ImageAdapter imageAdapter;
	public final File file;
	public final Video_List.Datum datum;

	@Override
	public void onClick(View view)
	{
		File source = new File(datum.getVideo());
		// file is the save-folder path built in onBindViewHolder, so this test matches the icon
		// the button shows.
		if (file.exists())
		{
			ImageListFragment.ImageAdapter adapter = imageAdapter;
			// The image shared is the original status file at datum's path, not the saved copy.
			File sharedFile = new File(datum.getVideo());
			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("*/*");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Above API 23 the file is exposed through this FileProvider authority, which must
			// match the app's declared provider; older versions use a plain file URI.
			intent.putExtra("android.intent.extra.STREAM",
					Build.VERSION.SDK_INT > 23
					? FileProvider.getUriForFile(adapter.context, "com.lanralix.indianvideostatusdownoader.provider", sharedFile)
					: Uri.fromFile(sharedFile));
			try {
				intent.putExtra("android.intent.extra.SUBJECT", adapter.fragment.getString(R.string.app_name));
				intent.putExtra("android.intent.extra.TEXT",
						adapter.fragment.getString(R.string.app_share_message) + "\nhttps://play.google.com/store/apps/details?id="
						+ adapter.context.getPackageName());
				adapter.context.startActivity(Intent.createChooser(intent, "Share File "));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(adapter.context, "No app to read File", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(imageAdapter.context);
			AlertDialog.Builder params = builder;
			params.setTitle("Image Save !!!");
			params.setMessage("Do you want image save to gallery ?");
			// Not cancelable, so the dialog closes only through its Save or Cancle buttons.
			params.setCancelable(false);
			SaveImageListener saveImageListener = new SaveImageListener(this, source);
			params.setPositiveButton("Save", saveImageListener);
			DialogInterface.OnClickListener cancelClick = new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface psent, int paramDialogInterface) {
					psent.cancel();
				}
			};
			params.setNegativeButton("Cancle", cancelClick);
			AlertDialog confirmDialog = builder.create();
			confirmDialog.show();
			// getButton returns the buttons only after show(), so the colors are set here.
			confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(imageAdapter.fragment.getResources().getColor(R.color.background));
			confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(imageAdapter.fragment.getResources().getColor(R.color.background));
		}
	}

	public ShareOrSaveListener(ImageListFragment.ImageAdapter imageAdapter, Video_List.Datum datum, File file)
	{
		this.imageAdapter = imageAdapter;
		this.datum = datum;
		this.file = file;
	}
}
