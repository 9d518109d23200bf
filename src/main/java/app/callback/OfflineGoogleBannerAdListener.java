/*
 * Renders a Google unified native banner into a given frame on the offline video player screen, as
 * the fallback OfflineNativeBannerAdListener sets up after a Facebook error. Each load calls a()
 * on the ad already in activity.adController and stores the new one. It then hides temp1, shows
 * the frame, fills a native_banner_google view from the ad and swaps that view in.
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
import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.R;

import util.AppUtils;

public class OfflineGoogleBannerAdListener implements j_2.a {
    private final OfflineVideoPlayerActivity activity;
    private final FrameLayout adContainer;
    public OfflineGoogleBannerAdListener(OfflineVideoPlayerActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {
        Log.e("eeeeeeeeeeeeeee", "onUnifiedNativeAdLoaded:   unifiedNativeAd......   " + unifiedNativeAd);
        j_2 currentNativeAd = activity.adController;
        if (currentNativeAd != null) {
            currentNativeAd.a();
        }
        activity.adController = unifiedNativeAd;
        // Unlike MainUnifiedAdListener, the frame is shown on every load without checking its
        // state, and no media view is bound below.
        activity.temp1.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_banner_google, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // Body visibility follows the bindHeadline result: null hides the body, anything else
        // shows it with b() as text.
        if (AppUtils.bindHeadline(unifiedNativeAd, (TextView) adView.getHeadlineView()) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AppUtils.showBodyView(adView, 0)).setText(unifiedNativeAd.b());
        }
        // A null field c hides the icon with GONE; otherwise c.b_3 is handed to
        // AppUtils.loadAdIcon.
        if (((l4_2) unifiedNativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AppUtils.loadAdIcon((ImageView) adView.getIconView(), ((l4_2) unifiedNativeAd).c.b_3, adView, 0);
        }
        // A null c() leaves the button INVISIBLE; otherwise it is shown with c() as its label.
        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) AppUtils.showCallToActionView(adView, 0)).setText(unifiedNativeAd.c());
        }
        // Replacing the frame's children means a later load leaves only the newest view.
        adView.setNativeAd(unifiedNativeAd);
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
