/*
 * Renders a Facebook native ad on the back screen, and starts a Google unified native ad request
 * if the Facebook ad fails. onAdLoaded inflates a fresh layout, fills it from activity.nativeAd
 * and registers its click targets. onError builds an AdLoader that reports a loaded ad to
 * BackUnifiedNativeAdLoadedListener and a failure to BackAdMobListener, both bound to the
 * frm_place frame. All shared state lives on the BackActivity: bigFrame, fbAdsLayout,
 * contentLayout and nativeAd. The remaining callbacks only log.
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
import com.google.android.gms.ads.AdLoader;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.lanralix.indianvideostatusdownoader.Activity.BackActivity;
import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BackNativeAdListener implements NativeAdListener {
    public final BackActivity activity;

    public BackNativeAdListener(BackActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdLoaded(Ad ad) {
        AppUtils.logObject("onAdLoaded.................    ", ad, "eeeeeeeeeeeeeeeee");
        // Visibility is switched before the identity check, so even an ad that is not drawn still
        // hides bigFrame and reveals fbAdsLayout.
        activity.bigFrame.setVisibility(View.GONE);
        activity.fbAdsLayout.setVisibility(View.VISIBLE);

        // Only the ad object the activity currently holds is rendered; a callback for a different
        // ad, or one arriving while nativeAd is null, returns here.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        // Unregister last ad
        activity.nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.contentLayout = (LinearLayout) inflater.inflate(R.layout.native_facebook, activity.fbAdsLayout, false);
        activity.fbAdsLayout.addView(activity.contentLayout);

        // This lookup runs on the whole activity rather than on contentLayout, so it returns the
        // first ad_choices_container found in the activity's view hierarchy.
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.fbAdsLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = activity.contentLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.contentLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.contentLayout.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();
        // The media height is one fifth of the screen height stored by SplashScreenActivity,
        // truncated by integer division; for example, 1920 px gives 384 px, and the width fills
        // the parent.
        params.height = SplashScreenActivity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(params);
        TextView nativeAdSocialContext = activity.contentLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.contentLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.contentLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.contentLayout.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // Without a call to action the button becomes INVISIBLE rather than GONE, so it still
        // takes up its space in the layout.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button become click targets; taps on the body,
        // social context or sponsored label are not registered.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registration binds the ad to contentLayout with its media and icon views, which is what
        // lets the clicks and impressions above reach the Facebook SDK.
        activity.nativeAd.registerViewForInteraction(activity.contentLayout, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("eeeeeeeeeeeeeeeee", "onError....ad.....    " + ad);
        Log.e("eeeeeeeeeeeeeeeee", "onError.....adError.................    " + adError.getErrorMessage());
        // The Facebook container is hidden before the Google request starts, so a failed Facebook
        // ad is never left on screen.
        activity.fbAdsLayout.setVisibility(View.GONE);

        // Fall back to a Google native ad
        String adUnitId = Glob.google_native;
        w4.e_2.m(activity, "context cannot be null");
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
        // The same frm_place frame goes to both listeners: a loaded ad is drawn into it, and a
        // failed load hides it again.
        FrameLayout adFrame = (FrameLayout) activity.findViewById(R.id.frm_place);
        BackUnifiedNativeAdLoadedListener nativeAdLoadedListener = new BackUnifiedNativeAdLoadedListener(activity, adFrame);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        BackAdMobListener adMobListener = new BackAdMobListener(activity, adFrame);
        adLoaderBuilder.withAdListener(adMobListener);
        AdLoader adLoader = adLoaderBuilder.build();
        // The request is started through AppUtils.loadAd; its outcome arrives only on the two
        // listeners attached above.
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
