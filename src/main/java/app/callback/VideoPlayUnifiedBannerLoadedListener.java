/*
 * Builds the Google banner-style native ad view for the video player once an ad arrives. The ad
 * held in activity.bannerAdHelper has a() called on it before the field is replaced. bannerFrame
 * is then hidden and the container shown. A native_banner_google layout is inflated without a
 * media view, its headline, body, icon and call-to-action views are filled or hidden, and the
 * result replaces the container's children.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import b5.j_2;
import b6.l4_2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;
import com.lanralix.indianvideostatusdownoader.R;

import util.AppUtils;

public class VideoPlayUnifiedBannerLoadedListener implements j_2.a {
    public final VideoPlayActivity activity;
    public final FrameLayout container;

    public VideoPlayUnifiedBannerLoadedListener(VideoPlayActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {

        Log.e("eeeeeeeeeeeeeee", "onUnifiedNativeAdLoaded:   unifiedNativeAd......   " + unifiedNativeAd);
        // The previous ad is taken from the field before it is overwritten, so a() reaches the old
        // ad; on the first load the field is null and the call is skipped.
        j_2 adHolder = activity.bannerAdHelper;
        if (adHolder != null) {
            adHolder.a();
        }

        activity.bannerAdHelper = unifiedNativeAd;
        // These visibility changes are unconditional, so every loaded ad hides bannerFrame and
        // shows the container, whatever state they were in.
        activity.bannerFrame.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_banner_google, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // The body follows the headline: when bindHeadline returns null the body is hidden, even
        // if the ad has body text.
        if (AppUtils.bindHeadline(unifiedNativeAd, (TextView) adView.getHeadlineView()) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AppUtils.showBodyView(adView, 0)).setText(unifiedNativeAd.b());
        }
        l4_2 adImpl = (l4_2) unifiedNativeAd;
        // A missing icon is set to GONE and gives up its space, while a missing call to action
        // below only becomes INVISIBLE.
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AppUtils.loadAdIcon((ImageView) adView.getIconView(), adImpl.c.b_3, adView, 0);
        }
        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) AppUtils.showCallToActionView(adView, 0)).setText(unifiedNativeAd.c());
        }
        // The ad is attached only after all asset views are assigned and filled, and the view then
        // replaces the container's earlier children.
        adView.setNativeAd(unifiedNativeAd);

        container.removeAllViews();
        container.addView(adView);


    }


}
