/*
 * Receives a loaded Google unified native ad for the back screen and builds its view inside the
 * supplied container. The previous ad held in activity.adHolder has a() called on it before the
 * field is replaced. Next, a native_google layout is inflated, its asset views are assigned, and
 * each asset is either filled or hidden. The finished view then replaces whatever the container
 * held.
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
import com.lanralix.indianvideostatusdownoader.Activity.BackActivity;
import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import com.lanralix.indianvideostatusdownoader.R;

import util.AppUtils;

public class BackUnifiedNativeAdLoadedListener implements j_2.a {
    public final BackActivity activity;
    public final FrameLayout container;

    public BackUnifiedNativeAdLoadedListener(BackActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {
        Log.e("eeeeeeeeeeeeeee", "onUnifiedNativeAdLoaded:   unifiedNativeAd......   " + unifiedNativeAd);

        // The old holder is read before the field is overwritten, so a() still reaches the
        // previous ad; on the first load the field is null and the call is skipped.
        j_2 adHolder = activity.adHolder;
        if (adHolder != null) {
            adHolder.a();
        }

        activity.adHolder = unifiedNativeAd;
        // Visibility changes only when the container is GONE, for example after BackAdMobListener
        // hid it; if the container is already visible, bigFrame is left as it was.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
            activity.bigFrame.setVisibility(View.GONE);
        }

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_google, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        // This uses the same one-fifth-of-screen media height as the Facebook layout, so both ad
        // sources occupy a similar area.
        params.height = SplashScreenActivity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        l4_2 adImpl = (l4_2) unifiedNativeAd;
        // A missing icon is set to GONE, so it frees its space, while a missing body or call to
        // action below only becomes INVISIBLE.
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AppUtils.loadAdIcon((ImageView) adView.getIconView(), adImpl.c.b_3, adView, 0);
        }
        // The body's visibility follows the headline: when bindHeadline returns null the body is
        // hidden, even if body text exists.
        if (AppUtils.bindHeadline(unifiedNativeAd, (TextView) adView.getHeadlineView()) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AppUtils.showBodyView(adView, 0)).setText(unifiedNativeAd.b());
        }
        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) AppUtils.showCallToActionView(adView, 0)).setText(unifiedNativeAd.c());
        }
        // setNativeAd runs only after every asset view has been assigned and filled.
        adView.setNativeAd(unifiedNativeAd);

        // Clearing the container first ensures that at most one ad view is shown in it.
        container.removeAllViews();
        container.addView(adView);
    }


}
