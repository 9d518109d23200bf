package app.callback;

import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import b6.bg2;
import b6.gf2;
import b6.hg2;
import b6.ra;
import b6.sg2;
import b6.w4_2;
import b6.yf2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.lanralix.indianvideostatusdownoader.Activity.OfflineVideoPlayerActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

import util.AppUtils;
import z4.d_2;

import java.util.ArrayList;

/**
 * Facebook native banner listener for OfflineVideoPlayerActivity. If the ad fails, a Google native
 * banner is loaded into the frm_place container.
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
        // Hides the Facebook area before the fallback request, so no empty frame stays on screen.
        activity.fbAdsLayout.setVisibility(View.GONE);
        // This listener has an empty callback, so any status t4.g_2.h reports through it is
        // ignored.
        e5.c_2 initListener = new OfflineNoOpAdListener(activity);
        t4.g_2.h(activity, initListener);
        String admobId = Glob.google_native_banner;
        w4.e_2.m(activity, "context cannot be null");
        yf2 sdk = hg2.j.b;
        ra adapterCreator = AppUtils.newAdapterCreator(sdk);
        bg2 builder = new bg2(sdk, activity, admobId, adapterCreator);
        sg2 adLoader = (sg2) builder.b(activity, false);
        FrameLayout container =  activity.findViewById(R.id.frm_place);
        // OfflineGoogleBannerAdListener and OfflineBannerAdListener share this container; the last
        // one to fire sets its visibility.
        OfflineGoogleBannerAdListener listener = new OfflineGoogleBannerAdListener(activity, container);
        try {
            // Lets the compiler accept the RemoteException catch
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.N1(new w4_2(listener));
        } catch (RemoteException e) {
            d5.a.J1("Failed to add google native ad listener", e);
        }
        OfflineBannerAdListener adListener = new OfflineBannerAdListener(activity, container);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.b5(new gf2(adListener));
        } catch (RemoteException e) {
            d5.a.J1("Failed to set AdListener.", e);
        }
        // Stays null if building throws; AppUtils.loadAd then receives null.
        d_2 adLoader2 = null;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader2 = new d_2(activity, adLoader.D1());
        } catch (RemoteException e2) {
            d5.a.G1("Failed to build AdLoader.", e2);
        }
        AppUtils.loadAd(adLoader2);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AppUtils.logObject("onAdLoaded.................    ", ad, "eeeeeeeeeeeeeeeee");
        // Runs before the identity check, so any loaded ad shows fbAdsLayout and hides
        // smallTempFrame.
        activity.fbAdsLayout.setVisibility(View.VISIBLE);
        activity.smallTempFrame.setVisibility(View.GONE);
        // Only activity.nativeBannerAd is rendered. A null field, or a callback for another ad,
        // returns without inflating.
        if (activity.nativeBannerAd != null) {
            if (activity.nativeBannerAd != ad) {
                return;
            }
        } else {
            return;
        }

        // Each successful load appends another child to fbAdsLayout, which is not cleared here.
        activity.bottomContainer = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_banner_fb, activity.fbAdsLayout, false);
        activity.fbAdsLayout.addView(activity.bottomContainer);
        AdIconView nativeAdIcon = activity.bottomContainer.findViewById(R.id.native_ad_icon);
        // Looked up inside bottomContainer, so it finds the container in the layout just inflated.
        LinearLayout adChoicesContainer = activity.bottomContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.fbAdsLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = activity.bottomContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = activity.bottomContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.bottomContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.bottomContainer.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeBannerAd.getAdBodyText());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());
        // INVISIBLE keeps the button's space when there is no call-to-action.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The banner form has no media view; the icon is the only image view passed.
        activity.nativeBannerAd.registerViewForInteraction(activity.bottomContainer, nativeAdIcon, clickableViews);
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
