/*
 * Shows a loaded native ad in an ad row of AllDataFragment's video adapter. The adapter's
 * adManager field keeps one current ad for the whole adapter. a() is called on the old ad before
 * the new one is stored. The row's placeFrame is made visible, and a native item layout is
 * inflated from StartActivity.instance. That layout's icon, headline, body, media and
 * call-to-action views are bound and filled or hidden. Finally, the ad is attached and the view
 * replaces whatever placeFrame held.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b5.j_2;
import b6.l4_2;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;

import util.AppUtils;

public final  class GoogleAdLoadedHandler implements j_2.a {
    public final AllDataFragment.VideoAdapter.AdViewHolder outerHolder;
    public final AllDataFragment.VideoAdapter.AdViewHolder holder;

    public GoogleAdLoadedHandler(AllDataFragment.VideoAdapter.AdViewHolder outerHolder, AllDataFragment.VideoAdapter.AdViewHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public final void a(j_2 nativeAd) {
        AllDataFragment.VideoAdapter.AdViewHolder outer = this.outerHolder;
        AllDataFragment.VideoAdapter.AdViewHolder holder = this.holder;
        // The previous ad must be taken from adManager before it is overwritten below, or a()
        // would run on the new ad.
        j_2 previousAd = outer.adapter.adManager;
        if (previousAd != null) {
            previousAd.a();
        }

        outer.adapter.adManager = nativeAd;
        // If placeFrame is already visible, bigFrame keeps its current visibility; only a GONE
        // placeFrame triggers the swap.
        if (holder.placeFrame.getVisibility() == View.GONE) {
            holder.placeFrame.setVisibility(View.VISIBLE);
            holder.bigFrame.setVisibility(View.GONE);
        }

        UnifiedNativeAdView adView = (UnifiedNativeAdView) StartActivity.instance.getLayoutInflater().inflate(R.layout.native_google_item, null);
        // findMediaView receives the icon, headline, body and media ids, and its return value must
        // be a MediaView for this cast to pass. That MediaView then goes to bindNativeAdViews with
        // the call-to-action id.
        MediaView adMediaView =
                (MediaView) AppUtils.findMediaView(adView,R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_media);
        AppUtils.bindNativeAdViews(adView, adMediaView, R.id.ad_call_to_action);
        // This cast assumes the loaded container is a l4_2. Any other type throws
        // ClassCastException here.
        l4_2 unifiedNativeAd = (l4_2) nativeAd;

        if(unifiedNativeAd.c == null){
            adView.getIconView().setVisibility(View.GONE);
        }
        else{
            AppUtils.loadAdIcon((ImageView)adView.getIconView(), unifiedNativeAd.c.b_3,adView,0);
        }

        if(AppUtils.bindHeadline(nativeAd, (TextView)adView.getHeadlineView()) == null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView) AppUtils.showBodyView(adView,0)).setText(nativeAd.b());
        }
        // A null call-to-action text leaves the button INVISIBLE, so the row keeps its height.
        if(nativeAd.c() == null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else {
            ((Button) AppUtils.showCallToActionView(adView,0)).setText(nativeAd.c());
        }
        adView.setNativeAd(nativeAd);
        // Removing old children first keeps placeFrame at exactly one ad view across repeated
        // loads.
        holder.placeFrame.removeAllViews();
        holder.placeFrame.addView(adView);
    }

}
