/*
 * Collapses an ad row when its native ad fails to load, hiding both the big and placeholder frames
 * of the holder it was given.
 */
package ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public class AdFailureListener extends AdListener
{
	public final ImageListFragment.ImageAdapter.AdViewHolder holder;

	@Override
	public void onAdFailedToLoad(int i)
	{
		holder.bigFrame.setVisibility(View.GONE);
		holder.placeholderFrame.setVisibility(View.GONE);
	}

	public AdFailureListener(ImageListFragment.ImageAdapter.AdViewHolder outterHolder, ImageListFragment.ImageAdapter.AdViewHolder holder)
	{
        this.holder = holder;
	}
}
