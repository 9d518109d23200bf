// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAd (the SDK is not served
// here); loading is NativeAdBase's.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdSocialContext() {
        return null;
    }

    public void unregisterView() {
    }

    /**
     * Registers nothing, so no clicks or impressions are tracked, unlike the SDK, which wires the
     * given views for interaction.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
