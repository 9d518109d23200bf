/*
 * Ad listener for an ad cell. When its ad fails to load, it hides both the large ad frame and the
 * placeholder frame, so the cell leaves no empty space.
 */
package ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public class CardAdListener extends AdListener {

    public final AllDataFragment.VideoAdapter.AdViewHolder holder;

    public CardAdListener(AllDataFragment.VideoAdapter.AdViewHolder adViewHolder, AllDataFragment.VideoAdapter.AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        this.holder.bigFrame.setVisibility(View.GONE);
        this.holder.placeFrame.setVisibility(View.GONE);
    }
}
