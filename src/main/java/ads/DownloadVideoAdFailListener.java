/*
 * Listens to one ad load and, on failure, collapses that ad row so the list shows no empty gap;
 * other callbacks keep the AdListener defaults.
 */
package ads;

import android.view.View;

/**
 * When loading fails, hides the container and placeholder of the stored holder. The owner argument
 * is ignored.
 */
public class DownloadVideoAdFailListener extends com.google.android.gms.ads.AdListener {

    public final DownloadVideoFragment.VideoAdapter.AdViewHolder holder;

    public DownloadVideoAdFailListener(DownloadVideoFragment.VideoAdapter.AdViewHolder owner, DownloadVideoFragment.VideoAdapter.AdViewHolder adViewHolder) {
        this.holder = adViewHolder;
    }

    /**
     * The error code is not looked at: every failure collapses both views.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        holder.adContainer.setVisibility(View.GONE);
        holder.adPlaceholder.setVisibility(View.GONE);
    }
}
