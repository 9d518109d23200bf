/*
 * Shows a Facebook native banner ad on the video player screen, and requests a Google unified
 * native ad in its place when it fails. onAdLoaded inflates native_banner_fb into
 * activity.fbAdLayout and fills its text, icon and click targets from activity.nativeBannerAd.
 * onError hides that layout and calls t4.g_2.h with an empty callback. It then builds an AdLoader
 * that reports success to VideoPlayUnifiedBannerLoadedListener and failure to
 * VideoPlayBannerAdListener, both bound to the frm_place frame.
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
import com.google.android.gms.ads.AdLoader;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayNativeBannerAdListener implements NativeAdListener {
    public final VideoPlayActivity activity;

    public VideoPlayNativeBannerAdListener(VideoPlayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdLoaded(Ad ad) {
        AppUtils.logObject("onAdLoaded.................    ", ad, "eeeeeeeeeeeeeeeee");
        // The layout switch happens before the identity check, so a non-matching ad still shows
        // fbAdLayout and hides bannerFrame.
        activity.fbAdLayout.setVisibility(View.VISIBLE);
        activity.bannerFrame.setVisibility(View.GONE);
        // Only the banner ad the activity currently holds is drawn; any other ad object, or a null
        // field, ends the callback here.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing fbAdLayout with attachToRoot false gives the inflated view its layout parameters
        // without attaching it; the next line adds it explicitly.
        activity.bannerContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_fb, activity.fbAdLayout, false);
        activity.fbAdLayout.addView(activity.bannerContainer);

        AdIconView nativeAdIcon = activity.bannerContainer.findViewById(R.id.native_ad_icon);

        // Here the choices container is looked up inside bannerContainer, so it belongs to the
        // layout that was just inflated.
        LinearLayout adChoicesContainer = activity.bannerContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.fbAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = activity.bannerContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeBannerAd.getAdBodyText());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());
        // A missing call to action is INVISIBLE, not GONE, so the banner keeps the same width and
        // layout either way.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The banner has no media view, so only the container, the icon and the two clickable
        // views are registered.
        activity.nativeBannerAd.registerViewForInteraction(activity.bannerContainer, nativeAdIcon, clickableViews);

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("eeeeeeeeeeeeeeeee", "onError....ad.....    " + ad);
        Log.e("eeeeeeeeeeeeeeeee", "onError.....adError.................    " + adError.getErrorMessage());
        activity.fbAdLayout.setVisibility(View.GONE);

        // Fall back to a Google native banner ad
        t4.g_2.h(activity, new VideoPlayEmptyAdCallback(activity));
        String adUnitId = Glob.google_native_banner;
        w4.e_2.m(activity, "context cannot be null");
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
        // One frame is shared by both listeners: a loaded ad is drawn into it, and a failed load
        // is handled by VideoPlayBannerAdListener on the same frame.
        FrameLayout adFrame = (FrameLayout) activity.findViewById(R.id.frm_place);
        VideoPlayUnifiedBannerLoadedListener nativeAdLoadedListener = new VideoPlayUnifiedBannerLoadedListener(activity, adFrame);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        VideoPlayBannerAdListener adMobListener = new VideoPlayBannerAdListener(activity, adFrame);
        adLoaderBuilder.withAdListener(adMobListener);
        AdLoader adLoader = adLoaderBuilder.build();
        AppUtils.loadAd(adLoader);
    }


    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        AppUtils.logObject("onAdClicked:      ad.....   ", ad, "eeeeeeeeeeeeeeeee");
    }


    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
        AppUtils.logObject("onLoggingImpression:       ad..........     ", ad, "eeeeeeeeeeeeeeeee");
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        AppUtils.logObject("onMediaDownloaded: ad.....   ", ad, "eeeeeeeeeeeeeeeee");
    }
}
