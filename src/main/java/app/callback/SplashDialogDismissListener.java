/*
 * Click listener for a splash dialog button: it dismisses the dialog held with it, then calls
 * openPlayStore on the splash activity it was built with.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;

public final class SplashDialogDismissListener implements android.view.View.OnClickListener {
    public final SplashScreenActivity splashActivity;
    public final Dialog dialog;

    public SplashDialogDismissListener(SplashScreenActivity splashActivity, final Dialog dialog) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
        splashActivity.openPlayStore();
    }
}
