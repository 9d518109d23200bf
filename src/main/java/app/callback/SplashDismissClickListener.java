/*
 * Handles a click on a splash dialog by first dismissing the stored dialog and then asking the
 * stored splash activity to open the store through openPlayStore.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;

public final class SplashDismissClickListener implements android.view.View.OnClickListener {
    public final SplashScreenActivity splashActivity;
    public final Dialog dialog;

    public SplashDismissClickListener(SplashScreenActivity splashActivity, final Dialog dialog) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
        splashActivity.openPlayStore();
    }
}
