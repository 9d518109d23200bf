/*
 * Hides both ad frames of an ad row when its native ad fails to load, so the grid shows no empty
 * ad space.
 */
package ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public class AdFailListener extends AdListener {

    public final DownloadImageFragment.ImageAdapter.AdViewHolder adViewHolder;

    /**
     * Only the second holder is kept and used.
     */
    public AdFailListener(final DownloadImageFragment.ImageAdapter.AdViewHolder outerHolder, final DownloadImageFragment.ImageAdapter.AdViewHolder innerHolder) {
        this.adViewHolder = innerHolder;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Hide the ad area when no ad could be loaded.
        adViewHolder.adFrame.setVisibility(View.GONE);
        adViewHolder.adPlaceFrame.setVisibility(View.GONE);
    }
}
