/*
 * Renders a Facebook Audience Network native banner into a settings fragment's layout, and falls
 * back to a Google native ad request when loading fails. Every callback reads and writes fields of
 * the fragment passed in at construction. StartActivity.instance serves as the context for every
 * inflation and view it creates. onAdLoaded inflates native_banner_fb, fills it from
 * owner.bannerAd and registers its views for clicks. onError builds an AdLoader with
 * Glob.google_native_banner and hands the loaded and failed cases to BannerAdLoadedListener and
 * BannerAdErrorListener.
 */
package ads;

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
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

import util.AppUtils;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAdListener implements NativeAdListener {

    /**
     * Fragment whose views and bannerAd field each callback works through.
     */
    public final SettingsFragment owner;

    public NativeBannerAdListener(SettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AppUtils.logObject("onAdLoaded.................    ", ad, "eeeeeeeeeeeeeeeee");


        // The Audience Network layout is shown and the other banner container hidden before the ad
        // check, so these changes happen even for an ad that is then ignored.
        owner.fbAdLayout.setVisibility(View.VISIBLE);
        owner.bannerContainer.setVisibility(View.GONE);

        // Only the ad currently held in owner.bannerAd is rendered; a callback for any other ad,
        // or when none is held, stops here after the visibility change.
        if (owner.bannerAd == null || owner.bannerAd != ad) {
            return;
        }

        // Inflate Native Banner Ad into Container
        owner.extraLayout = (LinearLayout) LayoutInflater.from(StartActivity.instance).inflate(R.layout.native_banner_fb, owner.fbAdLayout, false);
        // The inflated row is attached to fbAdLayout and kept in owner.extraLayout, from which
        // every later view lookup is made.
        owner.fbAdLayout.addView(owner.extraLayout);


        // Add the AdOptionsView
        LinearLayout adChoicesContainer = owner.extraLayout.findViewById(R.id.ad_choices_container);
        // The options view is tied to the same ad and to the layout the row sits in.
        AdOptionsView adOptionsView = new AdOptionsView(StartActivity.instance, owner.bannerAd, owner.fbAdLayout);
        // Clearing first leaves the options view as the container's only child at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = owner.extraLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = owner.extraLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = owner.extraLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = owner.extraLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = owner.extraLayout.findViewById(R.id.native_ad_call_to_action);


        // Setting the Text.
        nativeAdTitle.setText(owner.bannerAd.getAdvertiserName());
        nativeAdBody.setText(owner.bannerAd.getAdBodyText());
        sponsoredLabel.setText(owner.bannerAd.getSponsoredTranslation());
        // INVISIBLE rather than GONE keeps the button's space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(owner.bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(owner.bannerAd.getAdCallToAction());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        // Registration comes after the text is set; only the title and button are clickable, and
        // the icon view is given as the ad's icon.
        owner.bannerAd.registerViewForInteraction(
                owner.extraLayout,
                nativeAdIcon,
                clickableViews);


    }


    @Override
    public void onError(Ad ad, AdError adError) {

        Log.e("eeeeeeeeeeeeeeeee", "onError....ad.....    " + ad);
        Log.e("eeeeeeeeeeeeeeeee", "onError.....adError.................    " + adError.getErrorMessage());

        // On failure the Audience Network layout is hidden and a Google native ad request is built
        // instead.
        owner.fbAdLayout.setVisibility(View.GONE);


        //google banner ad
        t4.g_2.h(StartActivity.instance, new NativeBannerLoadCallback(owner));

        String google_native_banner;
        google_native_banner = Glob.google_native_banner;

        w4.e_2.m(StartActivity.instance, "context cannot be null");
        AdLoader.Builder builder;


        builder = new AdLoader.Builder(StartActivity.instance, google_native_banner);

        // The frm_place frame from the fragment's root view goes to both the loaded and error
        // listeners, so they work on the same frame.
        FrameLayout frameLayout = owner.rootView.findViewById(R.id.frm_place);

        builder.forUnifiedNativeAd(new BannerAdLoadedListener(owner, frameLayout));

        builder.withAdListener(new BannerAdErrorListener(owner, frameLayout));

        AdLoader adLoader;
        adLoader = builder.build();

        AppUtils.loadAd(adLoader);

    }

    /**
     * This and the remaining callbacks only log the ad object.
     */
    @Override
    public void onAdClicked(Ad ad) {
        AppUtils.logObject("onAdClicked:      ad.....   ", ad, "eeeeeeeeeeeeeeeee");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AppUtils.logObject("onLoggingImpression:       ad..........     ", ad, "eeeeeeeeeeeeeeeee");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        AppUtils.logObject("onMediaDownloaded: ad.....   ", ad, "eeeeeeeeeeeeeeeee");
    }
}
