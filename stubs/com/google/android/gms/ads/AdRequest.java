// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (the SDK is not served
// here): an empty request, made only through its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Has only build(), while the SDK's Builder also takes keywords, extras and other targeting.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
