/*
 * Listens to a com.facebook.ads native banner ad for OpenImageActivity. On a matching load it
 * inflates native_banner_fb into fbAdLayout, fills it from the activity's nativeBannerAd and
 * registers the clickable views. On an error it hides fbAdLayout and builds a Google AdLoader for
 * Glob.google_native_banner. NativeAdLoadedListener fills the frm_place frame and
 * AdLoadFailedListener hides it. Media, click and impression events are only logged.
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
import com.lanralix.indianvideostatusdownoader.Activity.OpenImageActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

import java.util.ArrayList;
import java.util.List;

import util.AppUtils;

public class FacebookNativeAdListener implements NativeAdListener {

    public final OpenImageActivity activity;

    public FacebookNativeAdListener(OpenImageActivity openImageActivity) {
        this.activity = openImageActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("eeeeeeeeeeeeeeeee", "onMediaDownloaded: ad.....   " + ad);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("eeeeeeeeeeeeeeeee", "onError....ad.....    " + ad);
        Log.e("eeeeeeeeeeeeeeeee", "onError.....adError.................    " + error.getErrorMessage());
        // The Facebook container is hidden before the fallback request, so an empty banner area
        // does not stay on screen.
        activity.fbAdLayout.setVisibility(View.GONE);
        // NoOpAdInitListener ignores the status it is given, so nothing here waits on it before
        // the loader is built.
        t4.g_2.h(activity, new NoOpAdInitListener(activity));

        String googleAdId = Glob.google_native_banner;
        w4.e_2.m(activity, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(activity, googleAdId);
        FrameLayout frameLayout = activity.findViewById(R.id.frm_place);
        // The same frm_place frame goes to both listeners: the loaded listener fills it and the
        // failure listener hides it.
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(activity, frameLayout));
        builder.withAdListener(new AdLoadFailedListener(activity, frameLayout));
        AdLoader adLoader1 = builder.build();
        AppUtils.loadAd(adLoader1);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("eeeeeeeeeeeeeeeee", "onAdLoaded.................    " + ad);
        activity.fbAdLayout.setVisibility(View.VISIBLE);
        // These visibility changes happen before the identity check, so they apply even to an ad
        // that is then skipped.
        activity.adFrame.setVisibility(View.GONE);
        // Only render the banner ad this activity currently holds
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }

        // Inflate Native Banner Ad into Container
        activity.bottomAdContainer = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_fb, activity.fbAdLayout, false);
        activity.fbAdLayout.addView(activity.bottomAdContainer);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.bottomAdContainer.findViewById(R.id.native_ad_icon);
        LinearLayout nativeAdChoicesContainer = activity.bottomAdContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.fbAdLayout);
        // Clearing first leaves the choices container holding only the new AdOptionsView at index
        // 0.
        nativeAdChoicesContainer.removeAllViews();
        nativeAdChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = activity.bottomAdContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = activity.bottomAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.bottomAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bottomAdContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeBannerAd.getAdBodyText());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());
        // INVISIBLE rather than GONE keeps the button's space in the banner when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and the call-to-action button are passed as clickable; the body text and
        // the sponsored label are left out.
        activity.nativeBannerAd.registerViewForInteraction(
                activity.bottomAdContainer,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("eeeeeeeeeeeeeeeee", "onAdClicked:      ad.....   " + ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("eeeeeeeeeeeeeeeee", "onLoggingImpression:       ad..........     " + ad);
    }
}
