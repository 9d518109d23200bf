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

public final class GoogleAdLoadedCallback implements AdContainer.NativeAdLoadListener{
    public final VideoListFragment.VideoAdapter.AdViewHolder outerHolder;
    public final VideoListFragment.VideoAdapter.AdViewHolder holder;
    public GoogleAdLoadedCallback(VideoListFragment.VideoAdapter.AdViewHolder outerHolder, VideoListFragment.VideoAdapter.AdViewHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(AdContainer ad) {
        VideoListFragment.VideoAdapter.AdViewHolder outer = this.outerHolder;
        VideoListFragment.VideoAdapter.AdViewHolder holder = this.holder;
        // The old ad is destroyed before adHelper is replaced, so the adapter holds at most one
        // live ad.
        AdContainer previousAd =
                outer.adapter.adHelper;
        if (previousAd != null) {
            previousAd.destroy();
        }

        outer.adapter.adHelper = ad;
        // adPlaceholder is shown, and adContainer hidden, only while adPlaceholder is GONE. Later
        // loads leave visibility as is.
        if (holder.adPlaceholder.getVisibility() == View.GONE) {
            holder.adPlaceholder.setVisibility(View.VISIBLE);
            holder.adContainer.setVisibility(View.GONE);
        }

        // Inflated with no parent. It is added to adPlaceholder at the end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) StartActivity.instance.getLayoutInflater().inflate(R.layout.native_google_item, null);

        MediaView adMediaView =
                (MediaView) AppUtils.findMediaView(adView,R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_media);
        AppUtils.bindNativeAdViews(adView, adMediaView, R.id.ad_call_to_action);
        // The cast requires a UnifiedNativeAdImpl. Any other AdContainer throws ClassCastException
        // here.
        UnifiedNativeAdImpl unifiedNativeAd = (UnifiedNativeAdImpl) ad;

        if(unifiedNativeAd.icon == null){
            adView.getIconView().setVisibility(View.GONE);
        }
        else{
            AppUtils.loadAdIcon((ImageView)adView.getIconView(), unifiedNativeAd.icon.uri,adView,0);
        }

        // A null headline sets the body INVISIBLE, keeping its space. A null call to action is
        // treated the same way.
        if(AppUtils.bindHeadline(ad, (TextView)adView.getHeadlineView()) == null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView) AppUtils.findTextView(adView,0)).setText(ad.getHeadline());
        }
        if(ad.getCallToAction() == null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else {
            ((Button) AppUtils.findButton(adView,0)).setText(ad.getCallToAction());
        }

        // The ad is set after all asset views are bound. The placeholder is then cleared, so it
        // holds only this ad view.
        adView.setNativeAd(ad);
        holder.adPlaceholder.removeAllViews();
        holder.adPlaceholder.addView(adView);
    }
}
