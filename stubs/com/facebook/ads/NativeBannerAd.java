// Stand-in for Facebook Audience Network's com.facebook.ads.NativeBannerAd (the SDK is not served
// here); loading is NativeAdBase's.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
