// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (the SDK is not served here): the
// ad a listener callback is about.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares members such as loadAd and destroy.
 */
public interface Ad {
}
