// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (the SDK is not served
// here): the callbacks the app's listeners override, each doing nothing by default.
package com.google.android.gms.ads;

/**
 * Only four callbacks exist here, while the SDK's AdListener also has onAdClicked and
 * onAdImpression.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
