/*
 * Fills a video-list ad row once a native ad has loaded. The ad is stored on the adapter as
 * adManager, the native ad layout is inflated, and its icon, headline, body and call-to-action
 * views are bound. The filled view then replaces whatever placeFrame holds.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b6.l4_2;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;

import util.AppUtils;

public final class VideoAdBinder implements b5.j_2.a {

	public final WpVideoFragment.VideoAdapter.AdViewHolder firstHolder;
	public final WpVideoFragment.VideoAdapter.AdViewHolder secondHolder;

	@Override
	public final void a(final b5.j_2 ad) {

        final WpVideoFragment.VideoAdapter.AdViewHolder adViewHolder1 = this.firstHolder;
		final WpVideoFragment.VideoAdapter.AdViewHolder adViewHolder2 = this.secondHolder;
		// Any ad the adapter already holds goes through a() before adManager points to the new
		// one, so each adapter keeps one ad.
		if (adViewHolder1.videoAdapter.adManager != null) {

			adViewHolder1.videoAdapter.adManager.a();

		}
		adViewHolder1.videoAdapter.adManager = ad;
		// The place frame is shown and the big frame hidden only when the place frame was GONE.
		if (adViewHolder2.placeFrame.getVisibility() == View.GONE) {
			adViewHolder2.placeFrame.setVisibility(View.VISIBLE);
			adViewHolder2.bigFrame.setVisibility(View.GONE);
		}

		// Requires StartActivity.instance to be set. The view is inflated without a parent and
		// sized by placeFrame when added.
		final UnifiedNativeAdView adView = (UnifiedNativeAdView)StartActivity.instance.getLayoutInflater().inflate(R.layout.native_google_item, null);
		final MediaView adMediaView = (MediaView)AppUtils.findMediaView(adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_media);
		AppUtils.bindNativeAdViews(adView, adMediaView, R.id.ad_call_to_action);

		final l4_2 unifiedNativeAd = (l4_2)ad;
		// When the ad has no icon image, the icon view is hidden instead of left empty.
		if (unifiedNativeAd.c == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			AppUtils.loadAdIcon((ImageView)adView.getIconView(), unifiedNativeAd.c.b_3, adView, 0);
		}
		final TextView headlineView = (TextView)adView.getHeadlineView();
		final Object headline = AppUtils.bindHeadline(ad, headlineView);
		// Body text is filled only when bindHeadline returns non-null.
		if (headline != null) {
			final TextView bodyView = (TextView)AppUtils.showBodyView(adView, 0);
			bodyView.setText(ad.b());
		} else {
			adView.getBodyView().setVisibility(View.INVISIBLE);
		}
		// A missing call-to-action text makes the button invisible while it keeps its place.
		if (ad.c() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			final Button ctaView = (Button)AppUtils.showCallToActionView(adView, 0);
			ctaView.setText(ad.c());
		}
		adView.setNativeAd(ad);
		// Clearing first leaves a single ad view in the frame when another ad arrives for this
		// row.
		adViewHolder2.placeFrame.removeAllViews();

	    adViewHolder2.placeFrame.addView(adView);
	}

	public VideoAdBinder(final WpVideoFragment.VideoAdapter.AdViewHolder adViewHolder, final WpVideoFragment.VideoAdapter.AdViewHolder adViewHolder1) {

		this.firstHolder = adViewHolder;
		this.secondHolder = adViewHolder1;
	}
}
