/*
 * Manages one shared AdMob interstitial. defineAdmobInter creates and loads it, and
 * displayAdmobInterAd shows it after a one-second progress dialog, but only once loading has
 * finished. Closing the ad calls defineAdmobInter again so that a fresh ad loads for the next
 * show. A failed load is only logged and never retried, so displayAdmobInterAd does nothing until
 * the next successful load.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppAds {
    /**
     * Null until defineAdmobInter first runs, and replaced on every later call.
     */
    public static InterstitialAd admobINter;

    public static void defineAdmobInter(final Context context) {
        Log.d("i----", "init");

        admobINter = new InterstitialAd(context);
        admobINter.setAdUnitId(Glob.google_intrestial);
        admobINter.loadAd(new AdRequest.Builder().build());

        admobINter.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d("i----", "close");
                // An interstitial shows only once, so the close handler builds and loads a
                // replacement using the same context.
                defineAdmobInter(context);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("i----", "faild---" + i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("i----", "loaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    public static void displayAdmobInterAd(final Context context) {
        Log.d("i----", "req");

        if (admobINter != null) {
            if (admobINter.isLoaded()) {
                Log.d("i----", "req");


                final ProgressDialog dialog = ProgressDialog.show(context, "Ads is Loading",
                        "Please wait...", true);

                // A no-argument Handler binds to the calling thread's Looper, so this must be
                // called from a thread that has one, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        admobINter.show();

                    }
                }, 1000);
            }
        }

    }
}
