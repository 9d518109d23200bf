/*
 * A dialog button handler that closes the dialog and finishes SplashScreenActivity. The which
 * argument is ignored, so it acts the same on any button it is attached to.
 */
package app.callback;

import android.content.DialogInterface;

import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;

public class ExitAppClickListener implements DialogInterface.OnClickListener {

    public final SplashScreenActivity activity;

    public ExitAppClickListener(SplashScreenActivity splashScreenActivity) {

        this.activity = splashScreenActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
