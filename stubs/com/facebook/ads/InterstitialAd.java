// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd (the SDK is not served
// here). An interstitial never loads: isAdLoaded() stays false and a load reports "No fill",
// posted to the main Looper, through onError of the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, new AdError("No fill"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Does nothing here, while the SDK's show() displays a loaded interstitial full-screen.
     */
    public void show() {
    }
}
