/*
 * Receives the native ad delivered through the AdLoader's forUnifiedNativeAd and shows it in the
 * FrameLayout passed at construction. It stores the ad in the activity's adHolder and inflates
 * native_banner_google. It then hands the headline, body, icon and call-to-action views to
 * AppUtils helpers, hiding any whose data is null. Finally it replaces the frame's content with
 * the filled view.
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
import com.lanralix.indianvideostatusdownoader.Activity.OpenImageActivity;
import com.lanralix.indianvideostatusdownoader.R;

import util.AppUtils;

public class NativeAdLoadedListener implements j_2.a {

    public final OpenImageActivity activity;
    public final FrameLayout layout;

    public NativeAdLoadedListener(OpenImageActivity openImageActivity, FrameLayout frameLayout) {
        this.activity = openImageActivity;
        this.layout = frameLayout;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {
        Log.e("eeeeeeeeeeeeeee", "onUnifiedNativeAdLoaded:   unifiedNativeAd......   " + unifiedNativeAd);
        // Any ad already in adHolder has a() called on it before the new one takes its place. On
        // the first load adHolder is null and this step is skipped.
        j_2 adNative = activity.adHolder;
        if (adNative != null) {
            adNative.a();
        }

        activity.adHolder = unifiedNativeAd;
        activity.adFrame.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        // The layout is inflated with a null parent, so the view is attached only by the addView
        // call at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_banner_google, null);

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // The body's visibility depends on what bindHeadline returns, not on the body text itself.
        if (AppUtils.bindHeadline(unifiedNativeAd, (TextView) adView.getHeadlineView()) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) AppUtils.showBodyView(adView, 0))
                    .setText(unifiedNativeAd.b());
        }

        if (((l4_2) unifiedNativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            AppUtils.loadAdIcon((ImageView) adView.getIconView(),
                    ((l4_2) unifiedNativeAd).c.b_3,
                    adView, 0);
        }

        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) AppUtils.showCallToActionView(adView, 0))
                    .setText(unifiedNativeAd.c());
        }

        // setNativeAd runs after every asset view is set and filled. Only then is the frame
        // emptied and the new view added, so the frame holds one ad view at a time.
        adView.setNativeAd(unifiedNativeAd);
        layout.removeAllViews();
        layout.addView(adView);
    }
}
