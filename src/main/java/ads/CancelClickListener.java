/*
 * Cancels the delete confirmation dialog on its negative button, leaving the file and list
 * untouched.
 */
package ads;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(final DownloadImageFragment.ImageAdapter imageAdapter) {

    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
