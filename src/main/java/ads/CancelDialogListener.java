/*
 * Dialog button handler that only cancels the dialog; the adapter passed to its constructor is not
 * kept.
 */
package ads;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener( final DownloadVideoFragment .VideoAdapter adapter) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
