/*
 * A dialog handler that dismisses the dialog and asks the splash screen for storage permission
 * again. If hasStoragePermissions() already returns true, it does nothing more.
 */
package app.callback;

import android.content.DialogInterface;

import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;

public class RetryClickListener implements DialogInterface.OnClickListener {

    public final SplashScreenActivity activity;

    public RetryClickListener(SplashScreenActivity splashScreenActivity) {

        this.activity = splashScreenActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.hasStoragePermissions()) {
            return;
        }
        activity.requestStoragePermission();
    }
}
