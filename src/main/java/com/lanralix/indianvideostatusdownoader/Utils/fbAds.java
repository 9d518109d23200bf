/*
 * Manages a single Facebook Audience Network interstitial alongside AppAds. fbinter_init creates
 * it with the placement id from Glob and starts loading, and fbinter_show displays it after a
 * two-second progress dialog once it has loaded. When the Facebook ad is absent or not yet loaded,
 * showing falls through to the AdMob interstitial, so defineAdmobInter should also have run. The
 * listener only logs events and never reloads, so a fresh Facebook ad needs another fbinter_init
 * call.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class fbAds {
    private static final String TAG = "f--";

    /**
     * Null until the first fbinter_init call, and replaced on every later call.
     */
    private static InterstitialAd interstitialAd;

    public static void fbinter_init(Context context) {
        Log.e(TAG, "int");
        interstitialAd = new InterstitialAd(context, Glob.fb_intertitial);
        // The listener is attached before loadAd so that the load result cannot arrive before
        // anything is listening.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        interstitialAd.loadAd();
    }

    public static void fbinter_show(Context context) {
        Log.e(TAG, "req");
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            final ProgressDialog dialog = ProgressDialog.show(context, "Ads is Loading",
                    "Please wait...", true);

            // Bound to the calling thread's Looper, so this must be called from a thread that has
            // one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The dialog is dismissed first so that it is gone when the ad appears.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Log.e(TAG, "showt");
                    interstitialAd.show();
                }
            }, 2000);
        } else {
            // Either no Facebook ad was created or it has not finished loading, so the AdMob
            // interstitial is tried instead.
            AppAds.displayAdmobInterAd(context);
        }

    }
}
