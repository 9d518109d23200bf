/*
 * Shows a loaded native ad for SettingsFragment in the frame given at construction. It calls a()
 * on the ad the fragment held before and stores the new one in fragment.googleAd. It then hides
 * the fragment's banner container and shows the frame. Next it inflates the native banner layout,
 * fills the headline, body, icon and call to action from the ad, and attaches the ad. Last it
 * replaces the frame's content with the new view. StartActivity.instance must be set, because the
 * inflater comes from it.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import b5.j_2;
import b6.l4_2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;

import util.AppUtils;

public class BannerAdLoadedListener implements j_2.a {
    public final FrameLayout frameLayout;
    public final SettingsFragment fragment;

    public BannerAdLoadedListener(SettingsFragment fragment, FrameLayout layout) {
        this.fragment = fragment;
        this.frameLayout = layout;
    }

    @Override
    public void a(j_2 adContainer) {
        Log.e("eeeeeeeeeeeeeee", "onUnifiedNativeAdLoaded:   unifiedNativeAd......   " + adContainer);
        // The old ad is read before googleAd is overwritten; swapping these steps would call a()
        // on the new ad instead of the old one.
        j_2 previousAd = fragment.googleAd;
        if (previousAd != null) {
            previousAd.a();
        }
        fragment.googleAd = adContainer;

        fragment.bannerContainer.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);

        UnifiedNativeAdView adView = (UnifiedNativeAdView) StartActivity.instance.getLayoutInflater().inflate(R.layout.native_banner_google, null);

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // A null result from bindHeadline hides the body with INVISIBLE, which keeps its space,
        // while a missing icon below uses GONE.
        if(AppUtils.bindHeadline(adContainer,(TextView) adView.getHeadlineView()) == null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView) AppUtils.showBodyView(adView,0)).setText(adContainer.b());
        }

        // This cast assumes a l4_2, otherwise it throws ClassCastException. A
        // missing icon removes the icon view with GONE.
        l4_2 unifiedNativeAd = (l4_2) adContainer;
        if(unifiedNativeAd.c == null){
            adView.getIconView().setVisibility(View.GONE);
        }
        else{
            AppUtils.loadAdIcon((ImageView)adView.getIconView(), unifiedNativeAd.c.b_3,adView,0);
        }

        if(adContainer.c() == null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else {
            ((Button) AppUtils.showCallToActionView(adView,0)).setText(adContainer.c());
        }
        adView.setNativeAd(adContainer);


        // Clearing first leaves one ad view in the frame, so repeated loads do not stack views.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
