/*
 * Drives the Facebook native ad on the main screen. On load it inflates native_facebook into
 * fbAdsLayout, fills it from activity.nativeAd and registers the title and button as clickable. On
 * error it hides fbAdsLayout and builds a Google AdLoader for Glob.google_native:
 * MainUnifiedAdListener gets its results and MainBannerAdListener gets its failures, both aimed at
 * the frm_place frame. The remaining callbacks only log.
 */
package app.callback;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.lanralix.indianvideostatusdownoader.Activity.MainActivity;
import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

import util.AppUtils;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

/**
 * Keeps only the activity reference; nativeAd, bottomLayout, fbAdsLayout and bigFrame all live on
 * MainActivity, and nativeAd must already be set there for onAdLoaded to render anything.
 */
public class MainNativeAdListener implements NativeAdListener {

    private final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMediaDownloaded(Ad ad) {
        AppUtils.logObject("onMediaDownloaded: ad.....   ", ad, "eeeeeeeeeeeeeeeee");

    }

    // Falls back to a Google native ad when the Facebook ad fails.
    @Override
    public void onError(Ad ad, AdError adError) {

        Log.e("eeeeeeeeeeeeeeeee", "onError....ad.....    " + ad);
        Log.e("eeeeeeeeeeeeeeeee", "onError.....adError.................    " + adError.getErrorMessage());
        // The Facebook slot is hidden before the fallback request, so it stays empty while the
        // Google request is pending.
        activity.fbAdsLayout.setVisibility(View.GONE);
        String admobId = Glob.google_native;
        w4.e_2.m(activity, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(activity, admobId);


        // Both Google listeners get this same frame, so success and failure act on one container:
        // MainUnifiedAdListener fills and shows it, MainBannerAdListener hides it.
        FrameLayout container =  activity.findViewById(R.id.frm_place);

        MainUnifiedAdListener listener = new MainUnifiedAdListener(activity, container);
        builder.forUnifiedNativeAd(listener);
        MainBannerAdListener adListener = new MainBannerAdListener(activity, container);
        builder.withAdListener(adListener);
        AdLoader adLoader2 = builder.build();
        AppUtils.loadAd(adLoader2);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AppUtils.logObject("onAdLoaded.................    ", ad, "eeeeeeeeeeeeeeeee");
        // These visibility changes come before the identity check, so they also happen when the
        // method returns early below.
        activity.bigFrame.setVisibility(View.GONE);
        activity.fbAdsLayout.setVisibility(View.VISIBLE);
        // Rendering continues only when activity.nativeAd is non-null and is the very object that
        // loaded; in every other case the method returns without inflating anything.
        if (activity.nativeAd != null) {
            if (activity.nativeAd != ad) {
                return;
            }
        } else {
            return;
        }
        // Any earlier view binding on this ad is cleared before the new layout is registered at
        // the end of the method.
        activity.nativeAd.unregisterView();
        // fbAdsLayout is passed only for layout params (attachToRoot false), and the view is then
        // added explicitly on the next line and kept in bottomLayout.
        activity.bottomLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_facebook, activity.fbAdsLayout, false);
        activity.fbAdsLayout.addView(activity.bottomLayout);
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The options view is placed at index 0 after removeAllViews, so the choices container
        // holds exactly one.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.fbAdsLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = activity.bottomLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.bottomLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.bottomLayout.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams nativeAdMediaParam = nativeAdMedia.getLayoutParams();
        // Media height is a fifth of SplashScreenActivity.screenHeight by integer division, e.g.
        // 1920 gives 384, and the width fills the parent.
        nativeAdMediaParam.height = SplashScreenActivity.screenHeight / 5;
        nativeAdMediaParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(nativeAdMediaParam);
        TextView nativeAdSocialContext = activity.bottomLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.bottomLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.bottomLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bottomLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // Without a call to action the button becomes INVISIBLE and keeps its space; its text is
        // set either way.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Only the title and the button are passed as clickable; the media and icon views go to
        // registerViewForInteraction as separate arguments.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        activity.nativeAd.registerViewForInteraction(activity.bottomLayout, nativeAdMedia, nativeAdIcon, clickableViews);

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
