/*
 * Shows a loaded native ad in an ad row of DownloadImageFragment's image adapter. The adapter
 * field nativeAdLoader holds one ad shared by the adapter's rows. The previous ad gets a() before
 * the new ad takes its place. The row's adPlaceFrame is made visible, and a native item layout is
 * inflated using StartActivity.instance. The ad's icon, headline, body and call-to-action text are
 * bound into that layout, with absent assets hidden. Finally, the ad is attached and the view
 * replaces the frame's content.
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

public final class GoogleAdLoadedListener implements j_2.a {
    public final DownloadImageFragment.ImageAdapter.AdViewHolder outerHolder;
    public final DownloadImageFragment.ImageAdapter.AdViewHolder holder;
    public GoogleAdLoadedListener(DownloadImageFragment.ImageAdapter.AdViewHolder outerHolder, DownloadImageFragment.ImageAdapter.AdViewHolder holder) {
        this.outerHolder = outerHolder;
        this.holder = holder;
    }

    @Override
    public final void a(j_2 nativeAd) {

        DownloadImageFragment.ImageAdapter.AdViewHolder outer = this.outerHolder;
        DownloadImageFragment.ImageAdapter.AdViewHolder holder = this.holder;
        // Read before the assignment below, so a() is called on the ad this one replaces.
        j_2 previousAd = outer.adapter.nativeAdLoader;
        if (previousAd != null) {
            previousAd.a();
        }

        outer.adapter.nativeAdLoader = nativeAd;
        // adFrame is hidden only when adPlaceFrame was GONE; a frame that is already visible
        // leaves both as they are.
        if (holder.adPlaceFrame.getVisibility() == View.GONE) {
            holder.adPlaceFrame.setVisibility(View.VISIBLE);
            holder.adFrame.setVisibility(View.GONE);
        }

        UnifiedNativeAdView adView = (UnifiedNativeAdView) StartActivity.instance.getLayoutInflater().inflate(R.layout.native_google_item, null);

        MediaView adMediaView =
                (MediaView) AppUtils.findMediaView(adView,R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_media);
        AppUtils.bindNativeAdViews(adView, adMediaView, R.id.ad_call_to_action);
        // The cast requires a l4_2. Other ad types throw
        // ClassCastException.
        l4_2 unifiedNativeAd = (l4_2) nativeAd;

        // No icon means GONE for the icon view; the body and call to action are handled separately
        // below with INVISIBLE.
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
        if(nativeAd.c() == null){
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else {
            ((Button) AppUtils.showCallToActionView(adView,0)).setText(nativeAd.c());
        }
        // The ad is attached only after its views are filled, and the frame is emptied first so it
        // never holds two ad views.
        adView.setNativeAd(nativeAd);
        holder.adPlaceFrame.removeAllViews();
        holder.adPlaceFrame.addView(adView);
    }
}
