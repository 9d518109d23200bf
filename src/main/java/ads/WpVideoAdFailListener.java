/*
 * Watches the ad load of one ad row in a video list and hides the row's big frame and placeholder
 * frame once loading fails, whatever the error code.
 */
package ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Collapses both frames so a failed ad leaves no empty cell. All other callbacks keep the
 * AdListener defaults.
 */
public class WpVideoAdFailListener extends AdListener {

    /**
     * The row whose frames are hidden; it comes from the constructor's second argument.
     */
    public final WpVideoFragment.VideoAdapter.AdViewHolder holder;

    public WpVideoAdFailListener(WpVideoFragment.VideoAdapter.AdViewHolder adViewHolder, WpVideoFragment.VideoAdapter.AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        this.holder.bigFrame.setVisibility(View.GONE);
        this.holder.placeFrame.setVisibility(View.GONE);
    }
}
