/*
 * Shows a loaded native ad in an ad row of DownloadVideoFragment's video adapter. The adapter's
 * adHelper field keeps a single current ad for the whole adapter, not one per row. a() is called
 * on the previous ad, and then the new one replaces it. The row's placeholder is made visible and
 * a native item layout is inflated through StartActivity.instance. Its views are looked up and
 * bound, and each optional asset is filled or hidden. Last, the placeholder's content is replaced
 * with that view.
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

public final class GoogleAdLoadedCallback implements j_2.a {
    public final DownloadVideoFragment.VideoAdapter.AdViewHolder outerHolder;
    public final DownloadVideoFragment.VideoAdapter.AdViewHolder holder;
    public GoogleAdLoadedCallback(DownloadVideoFragment.VideoAdapter.AdViewHolder outerHolder, DownloadVideoFragment.VideoAdapter.AdViewHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public final void a(j_2 ad) {
        DownloadVideoFragment.VideoAdapter.AdViewHolder outer = this.outerHolder;
        DownloadVideoFragment.VideoAdapter.AdViewHolder holder = this.holder;
        // Reads the adapter-wide ad, so a load in any row replaces the ad shown by the previous
        // load.
        j_2 previousAd =
                outer.adapter.adHelper;
        if (previousAd != null) {
            previousAd.a();
        }

        outer.adapter.adHelper = ad;
        // The frames are switched only when the placeholder is GONE; if it is already visible,
        // adContainer is left as it is.
        if (holder.adPlaceholder.getVisibility() == View.GONE) {
            holder.adPlaceholder.setVisibility(View.VISIBLE);
            holder.adContainer.setVisibility(View.GONE);
        }

        UnifiedNativeAdView adView = (UnifiedNativeAdView) StartActivity.instance.getLayoutInflater().inflate(R.layout.native_google_item, null);

        MediaView adMediaView =
                (MediaView) AppUtils.findMediaView(adView,R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_media);
        AppUtils.bindNativeAdViews(adView, adMediaView, R.id.ad_call_to_action);
        // The cast requires a l4_2. Any other ad throws ClassCastException
        // here.
        l4_2 unifiedNativeAd = (l4_2) ad;

        // A missing icon removes the icon view with GONE, while a missing body or call to action
        // below only turns INVISIBLE and keeps its space.
        if(unifiedNativeAd.c == null){
            adView.getIconView().setVisibility(View.GONE);
        }
        else{
            AppUtils.loadAdIcon((ImageView)adView.getIconView(), unifiedNativeAd.c.b_3,adView,0);
        }

        if(AppUtils.bindHeadline(ad, (TextView)adView.getHeadlineView()) == null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView) AppUtils.showBodyView(adView,0)).setText(ad.b());
        }
        if(ad.c() == null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else {
            ((Button) AppUtils.showCallToActionView(adView,0)).setText(ad.c());
        }

        // setNativeAd runs after the asset views are filled; the placeholder is then cleared so it
        // holds only this one ad view.
        adView.setNativeAd(ad);
        holder.adPlaceholder.removeAllViews();
        holder.adPlaceholder.addView(adView);
    }
}
