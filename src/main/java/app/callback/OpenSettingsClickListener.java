/*
 * A dialog button handler that closes the dialog and sends the user from the splash screen to this
 * app's system settings details page.
 */
package app.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;

public class OpenSettingsClickListener implements DialogInterface.OnClickListener {

    public final SplashScreenActivity activity;

    public OpenSettingsClickListener(SplashScreenActivity splashScreenActivity) {

        this.activity = splashScreenActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI built from the app's own package name opens the settings page for this
        // app. Starting it with startActivityForResult returns the result to SplashScreenActivity
        // under request code 101.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }
}
