package ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import nativeads.AdContainer;
import adsinternal.UnifiedNativeAdImpl;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;

import helpers.AppUtils;

public final class GoogleAdLoadedListener implements AdContainer.NativeAdLoadListener{
    public final DownloadImageFragment.ImageAdapter.AdViewHolder outerHolder;
    public final DownloadImageFragment.ImageAdapter.AdViewHolder holder;
    public GoogleAdLoadedListener(DownloadImageFragment.ImageAdapter.AdViewHolder outerHolder, DownloadImageFragment.ImageAdapter.AdViewHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(AdContainer nativeAd) {

        DownloadImageFragment.ImageAdapter.AdViewHolder outer = this.outerHolder;
        DownloadImageFragment.ImageAdapter.AdViewHolder holder = this.holder;
        // The previous ad is destroyed before the adapter reference changes, keeping at most one
        // live ad per adapter.
        AdContainer previousAd = outer.adapter.nativeAdLoader;
        if (previousAd != null) {
            previousAd.destroy();
        }

        outer.adapter.nativeAdLoader = nativeAd;
        // adPlaceFrame is made visible, and adFrame hidden, only when adPlaceFrame is GONE.
        // Otherwise the current visibility stays.
        if (holder.adPlaceFrame.getVisibility() == View.GONE) {
            holder.adPlaceFrame.setVisibility(View.VISIBLE);
            holder.adFrame.setVisibility(View.GONE);
        }

        // Inflated with no parent view. It is added to adPlaceFrame last.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) StartActivity.instance.getLayoutInflater().inflate(R.layout.native_google_item, null);

        MediaView adMediaView =
                (MediaView) AppUtils.findMediaView(adView,R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_media);
        AppUtils.bindNativeAdViews(adView, adMediaView, R.id.ad_call_to_action);
        // The cast requires a UnifiedNativeAdImpl. Other AdContainer types throw
        // ClassCastException.
        UnifiedNativeAdImpl unifiedNativeAd = (UnifiedNativeAdImpl) nativeAd;

        if(unifiedNativeAd.icon == null){
            adView.getIconView().setVisibility(View.GONE);
        }
        else{
            AppUtils.loadAdIcon((ImageView)adView.getIconView(), unifiedNativeAd.icon.uri,adView,0);
        }

        // A null headline makes the body INVISIBLE rather than GONE, so the layout keeps its size.
        // A null call to action likewise.
        if(AppUtils.bindHeadline(nativeAd, (TextView)adView.getHeadlineView()) == null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView) AppUtils.findTextView(adView,0)).setText(nativeAd.getHeadline());
        }
        if(nativeAd.getCallToAction() == null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else {
            ((Button) AppUtils.findButton(adView,0)).setText(nativeAd.getCallToAction());
        }
        // The ad is set once all asset views are bound. The frame is then cleared, so only this ad
        // view is shown.
        adView.setNativeAd(nativeAd);
        holder.adPlaceFrame.removeAllViews();
        holder.adPlaceFrame.addView(adView);
    }
}
