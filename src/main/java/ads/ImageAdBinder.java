/*
 * Fills an ad row once a native ad has loaded. It stores the ad on the adapter, inflates the
 * native ad layout, and binds the icon, headline, body and call-to-action views. The result then
 * goes into the holder's placeholder frame. ImageListFragment's ad holder passes itself as both
 * holders, so firstHolder and secondHolder are the same row.
 */
package ads;

import android.widget.Button;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b6.l4_2;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;

import util.AppUtils;

public final class ImageAdBinder implements b5.j_2.a
{
	public final ImageListFragment.ImageAdapter.AdViewHolder firstHolder;
	public final ImageListFragment.ImageAdapter.AdViewHolder secondHolder;

	@Override
	public final void a(b5.j_2 ad)
	{
       ImageListFragment.ImageAdapter.AdViewHolder adViewHolder = this.firstHolder;
       ImageListFragment.ImageAdapter.AdViewHolder adViewHolder1 = this.secondHolder;

		// The adapter keeps one ad for all its ad rows, so any ad it already holds is passed to
		// a() before the new one replaces it.
		if (adViewHolder.imageAdapter.nativeAd != null)
		{
			adViewHolder.imageAdapter.nativeAd.a();
		}
		adViewHolder.imageAdapter.nativeAd = ad;
		// The placeholder is shown, and the big frame hidden, only if the placeholder was hidden.
		if (adViewHolder1.placeholderFrame.getVisibility() == View.GONE)
		{
			adViewHolder1.placeholderFrame.setVisibility(View.VISIBLE);
			adViewHolder1.bigFrame.setVisibility(View.GONE);
		}
		// Inflated with no parent, so it takes its layout params from placeholderFrame when added
		// at the end; StartActivity.instance must already be set.
		UnifiedNativeAdView uniNativeAdView = (UnifiedNativeAdView) StartActivity.instance.getLayoutInflater().inflate(R.layout.native_google_item, null);
		MediaView mediaView = (MediaView) AppUtils.findMediaView(uniNativeAdView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_media);
		AppUtils.bindNativeAdViews(uniNativeAdView, mediaView, R.id.ad_call_to_action);
		l4_2 unifiedNativeAd = (l4_2) ad;
		// When the ad has no icon image, the icon view is hidden instead of being loaded.
		if (unifiedNativeAd.c == null)
		{
			uniNativeAdView.getIconView().setVisibility(View.GONE);
		} else {
			ImageView imageView = (ImageView)uniNativeAdView.getIconView();
			AppUtils.loadAdIcon(imageView, unifiedNativeAd.c.b_3, uniNativeAdView, 0);
		}
		TextView headline = (TextView)uniNativeAdView.getHeadlineView();
		Object headLine = AppUtils.bindHeadline(ad, headline);
		// The body view is made INVISIBLE rather than GONE, so it keeps its space in the layout.
		if (headLine != null)
		{
			TextView textView = (TextView) AppUtils.showBodyView(uniNativeAdView, 0);
			textView.setText(ad.b());
		} else {
			uniNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
		}
		if (ad.c() == null)
		{
			uniNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			Button button;
			button = (Button)AppUtils.showCallToActionView(uniNativeAdView, 0);
			button.setText(ad.c());
		}
		// The ad is attached only after every asset view is filled. The frame is cleared first, so
		// a newly loaded ad replaces the old view instead of stacking beside it.
		uniNativeAdView.setNativeAd(ad);
        adViewHolder1.placeholderFrame.removeAllViews();
        adViewHolder1.placeholderFrame.addView(uniNativeAdView);

	}

	public ImageAdBinder(ImageListFragment.ImageAdapter.AdViewHolder firstHolder, ImageListFragment.ImageAdapter.AdViewHolder secondHolder)
	{
		this.firstHolder = firstHolder;
		this.secondHolder = secondHolder;
	}
}
