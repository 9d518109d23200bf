// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd (the SDK is not
// served here). An interstitial never loads: isLoaded() stays false and a load reports "no fill"
// (error code 3), posted to the main Looper, to the listener set at that time.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped, while the SDK keeps it for getAdUnitId() and its requests.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing here, while the SDK shows the loaded interstitial.
     */
    public void show() {
    }
}
