/*
 * Drives the Facebook native banner on the offline video player screen. Any load shows binding1
 * and hides temp1, and when the loaded ad is activity.nativeBannerAd it inflates native_banner_fb
 * into binding1 and fills it. On error it hides binding1, calls t4.g_2.h with an
 * OfflineNoOpAdListener and requests a Google native banner for Glob.google_native_banner. Success
 * goes to OfflineGoogleBannerAdListener and failure to OfflineBannerAdListener, both on the
 * frm_place frame. The other callbacks only log.
 */
package app.callback;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

import util.AppUtils;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

/**
 * Holds only the activity; binding1, temp1, linearLayout and nativeBannerAd are all fields of
 * OfflineVideoPlayerActivity.
 */
public class OfflineNativeBannerAdListener implements NativeAdListener {

    private final OfflineVideoPlayerActivity activity;

    public OfflineNativeBannerAdListener(OfflineVideoPlayerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMediaDownloaded(Ad ad) {
        AppUtils.logObject("onMediaDownloaded: ad.....   ", ad, "eeeeeeeeeeeeeeeee");

    }

    // Falls back to a Google native banner when the Facebook ad fails.
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("eeeeeeeeeeeeeeeee", "onError....ad.....    " + ad);
        Log.e("eeeeeeeeeeeeeeeee", "onError.....adError.................    " + adError.getErrorMessage());
        // binding1 is hidden first, so the Facebook slot stays empty while the Google request
        // runs.
        activity.binding1.setVisibility(View.GONE);
        // OfflineNoOpAdListener ignores its callback, so the call below is handed a listener that
        // does nothing.
        e5.c_2 initListener = new OfflineNoOpAdListener(activity);
        t4.g_2.h(activity, initListener);
        String admobId = Glob.google_native_banner;
        w4.e_2.m(activity, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(activity, admobId);
        // Both Google listeners share this frame: one fills and shows it, the other hides it.
        FrameLayout container =  activity.findViewById(R.id.frm_place);
        OfflineGoogleBannerAdListener listener = new OfflineGoogleBannerAdListener(activity, container);
        builder.forUnifiedNativeAd(listener);
        OfflineBannerAdListener adListener = new OfflineBannerAdListener(activity, container);
        builder.withAdListener(adListener);
        AdLoader adLoader2 = builder.build();
        AppUtils.loadAd(adLoader2);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AppUtils.logObject("onAdLoaded.................    ", ad, "eeeeeeeeeeeeeeeee");
        // Runs before the identity check, so any loaded ad shows binding1 and hides
        // temp1.
        activity.binding1.setVisibility(View.VISIBLE);
        activity.temp1.setVisibility(View.GONE);
        // Rendering goes on only when nativeBannerAd is non-null and is the same object that
        // loaded; otherwise the method returns after the visibility changes above.
        if (activity.nativeBannerAd != null) {
            if (activity.nativeBannerAd != ad) {
                return;
            }
        } else {
            return;
        }

        // Each successful load appends another child to binding1, which is not cleared here.
        activity.linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_fb, activity.binding1, false);
        activity.binding1.addView(activity.linearLayout);
        AdIconView nativeAdIcon = activity.linearLayout.findViewById(R.id.native_ad_icon);
        // Looked up inside linearLayout, so it finds the container in the layout just inflated.
        LinearLayout adChoicesContainer = activity.linearLayout.findViewById(R.id.ad_choices_container);
        // The options view is built against binding1, while the container it is placed in comes
        // from the newly inflated linearLayout.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.binding1);
        // Cleared first so the choices container holds exactly one AdOptionsView.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = activity.linearLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = activity.linearLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.linearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.linearLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeBannerAd.getAdBodyText());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());
        // Without a call to action the button is INVISIBLE, keeping its space; the label is set
        // regardless.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // This overload takes no media view; it binds linearLayout as the ad view, the icon, and
        // the title and button as clickable.
        activity.nativeBannerAd.registerViewForInteraction(activity.linearLayout, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AppUtils.logObject("onAdClicked:      ad.....   ", ad, "eeeeeeeeeeeeeeeee");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AppUtils.logObject("onLoggingImpression:       ad..........     ", ad, "eeeeeeeeeeeeeeeee");
    }
}
