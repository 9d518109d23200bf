/*
 * Renders a Google unified native ad into a given frame on the main screen, as the fallback
 * MainNativeAdListener builds after a Facebook error. On each load it calls a() on the ad already
 * held in activity.adHolder and stores the new one there. It then inflates native_google, wires
 * the icon, headline, body, media and call-to-action views, fills them from the ad and replaces
 * whatever the frame held.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import b5.j_2;
import b6.l4_2;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanralix.indianvideostatusdownoader.Activity.MainActivity;
import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import com.lanralix.indianvideostatusdownoader.R;

import util.AppUtils;

public class MainUnifiedAdListener implements j_2.a {
    private final MainActivity activity;
    private final FrameLayout adContainer;

    public MainUnifiedAdListener(MainActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {
        Log.e("eeeeeeeeeeeeeee", "onUnifiedNativeAdLoaded:   unifiedNativeAd......   " + unifiedNativeAd);
        // a() is called on the previous ad before it is replaced, so adHolder ends up holding the
        // latest loaded ad.
        j_2 currentNativeAd = activity.adHolder;
        if (currentNativeAd != null) {
            currentNativeAd.a();
        }
        activity.adHolder = unifiedNativeAd;
        // The frame is shown and bigFrame hidden only when the frame is GONE, as it is after
        // MainBannerAdListener hid it.
        if (adContainer.getVisibility() == View.GONE) {
            adContainer.setVisibility(View.VISIBLE);
            activity.bigFrame.setVisibility(View.GONE);
        }
        // Inflated with a null parent, so the view gets no layout params from the frame until
        // addView at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_google, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ViewGroup.LayoutParams mediaParam;
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaParam = mediaView.getLayoutParams();
        // Same sizing as the Facebook media view: screenHeight / 5 with integer division, full
        // width.
        mediaParam.height = SplashScreenActivity.screenHeight / 5;
        mediaParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(mediaParam);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // A null field c hides the icon with GONE; otherwise its b_3 value goes to
        // AppUtils.loadAdIcon.
        if (((l4_2) unifiedNativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AppUtils.loadAdIcon((ImageView) adView.getIconView(), ((l4_2) unifiedNativeAd).c.b_3, adView, 0);
        }
        // The body depends on the bindHeadline result: null leaves it INVISIBLE, otherwise
        // showBodyView returns it and it gets b() as text.
        if (AppUtils.bindHeadline(unifiedNativeAd, (TextView) adView.getHeadlineView()) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AppUtils.showBodyView(adView, 0)).setText(unifiedNativeAd.b());
        }
        // A null c() leaves the button INVISIBLE; otherwise showCallToActionView returns it and
        // c() becomes its label.
        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) AppUtils.showCallToActionView(adView, 0)).setText(unifiedNativeAd.c());
        }
        // The ad is attached only after every child view is assigned, and removeAllViews drops any
        // earlier ad view so the frame holds only this one.
        adView.setNativeAd(unifiedNativeAd);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
