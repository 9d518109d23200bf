// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (the SDK is not served
// here). No ad service answers, so every native load reports "no fill" (error code 3) to the
// AdListener the caller registered. The answer is posted to the main Looper, so it comes after
// the caller's code, as a real load would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b5.j_2;

public class AdLoader {

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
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

    public static class Builder {
        private AdListener adListener;

        /**
         * Ignores the context and ad unit id, which the SDK's builder uses to make its requests.
         */
        public Builder(Context context, String adUnitId) {
        }

        /** The loaded-ad listener is never called: no ad is ever served. */
        public Builder forUnifiedNativeAd(j_2.a onUnifiedNativeAdLoadedListener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
