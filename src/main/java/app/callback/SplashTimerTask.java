/*
 * A timer task for the splash screen that logs the activity's timerTask and dismisses its
 * progressDialog when it fires.
 */
package app.callback;

import android.util.Log;

import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {

    public final SplashScreenActivity activity;

    public SplashTimerTask(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    /**
     * java.util.Timer runs this method on its own background thread, not on the main thread.
     */
    @Override
    public void run() {
        Log.e("llll", "run: llll" + activity.timerTask);
        activity.progressDialog.dismiss();
    }
}
