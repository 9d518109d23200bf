/*
 * Static helpers with no state of their own. The native ad helpers depend on order: findMediaView
 * registers the icon, headline and body views, and bindNativeAdViews registers the media and
 * call-to-action views. The setters that later fetch views through getBodyView,
 * getCallToActionView or getIconView find nothing before that registration.
 */
package util;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import b5.j_2;

/**
 * The project's small shared helpers: starting an ad load, filling a native ad view, the ad
 * listeners' logging, and building strings.
 */
public class AppUtils {

    /** Loads the ad loader with a plain request. */
    public static void loadAd(AdLoader adLoader) {
        // Every call builds a fresh request with no extra options.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Logs message + code under the tag. */
    public static void logInt(String message, int code, String tag) {
        // Both log helpers use Log.e, so messages show at error level whatever they report;
        // logInt("code ", 3, tag) logs "code 3".
        Log.e(tag, message + code);
    }

    /** Logs message + value under the tag. */
    public static void logObject(String message, Object value, String tag) {
        Log.e(tag, message + value);
    }

    /** Sets the ad's headline into the headline view and returns the ad's body text. */
    public static String bindHeadline(j_2 ad, TextView headlineView) {
        headlineView.setText(ad.d());
        return ad.b();
    }

    /** Gives the body view the visibility and returns it. */
    public static View showBodyView(UnifiedNativeAdView adView, int visibility) {
        adView.getBodyView().setVisibility(visibility);
        // Returning the same view lets the caller set its content right away without another
        // lookup.
        return adView.getBodyView();
    }

    /** Gives the call-to-action view the visibility and returns it. */
    public static View showCallToActionView(UnifiedNativeAdView adView, int visibility) {
        adView.getCallToActionView().setVisibility(visibility);
        return adView.getCallToActionView();
    }

    /** Puts the icon drawable into the icon view and gives the ad's icon view the visibility. */
    public static void loadAdIcon(ImageView iconView, Drawable icon, UnifiedNativeAdView adView, int visibility) {
        iconView.setImageDrawable(icon);
        adView.getIconView().setVisibility(visibility);
    }

    /** Registers the icon, headline and body views of the ad view and returns its media view. */
    public static View findMediaView(UnifiedNativeAdView adView, int iconId, int headlineId, int bodyId, int mediaId) {
        adView.setIconView(adView.findViewById(iconId));
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        // The media view is only found here; it takes effect once it is passed to
        // bindNativeAdViews.
        return adView.findViewById(mediaId);
    }

    /** Registers the media view and the call-to-action view of the ad view. */
    public static void bindNativeAdViews(UnifiedNativeAdView adView, MediaView mediaView, int callToActionId) {
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(callToActionId));
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder stringBuilderOf(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        // stringBuilderOf("a", "b") gives a builder holding "ab" that the caller can keep
        // appending to.
        builder.append(second);
        return builder;
    }
}
