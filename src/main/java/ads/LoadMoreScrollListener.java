package ads;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Requests the next page when the grid reaches its end. This runs on every scroll event, so the
 * isLoading flag is what prevents repeat requests.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    // -- Reference to the data fragment
    public final AllDataFragment fragment;

    // -- Constructor
    public LoadMoreScrollListener(AllDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // -- Get the pagination information from the recycler view layout manager
        int visibleItemCount    = this.fragment.layoutManager.getChildCount();
        int totalItemCount      = this.fragment.layoutManager.getItemCount();
        int firstVisibleItem    = this.fragment.layoutManager.findFirstVisibleItemPosition();

        Log.e("llll1.....", "..$$$$$$$$$$$$$$$$$$$$$$$$$$$$.@@@@.....mIsLoading :: " + this.fragment.isLoading);

        // -- Not currently loading and not on the last page
        boolean isNotLoadingAndNotLastPage = !this.fragment.isLoading && !this.fragment.hasData;

        // -- Calculate if the current scrolled page is at very last item
        boolean isAtLastItem = visibleItemCount + firstVisibleItem >= totalItemCount;

        // -- Calculate if valid item start index collected
        boolean isValidFirstItem = firstVisibleItem >= -1;

        // -- Check if the total item count is at least one page
        boolean totalIsMoreThanVisible = totalItemCount >= this.fragment.extraCount;

        // -- Decide whether to request the next page
        boolean shouldLoadMore = isValidFirstItem && isAtLastItem && totalIsMoreThanVisible && isNotLoadingAndNotLastPage;

        Log.e("llll1.....", "...@@@@.....shouldLoadMore :: " + "isValidFirstItem " + isValidFirstItem);
        Log.e("llll1.....", "...@@@@.....shouldLoadMore :: " + "isAtLastItem " + isAtLastItem);
        Log.e("llll1.....", "...@@@@.....shouldLoadMore ::" + "totalIsMoreThanVisible   " + totalIsMoreThanVisible);
        Log.e("llll1.....", "...@@@@.....shouldLoadMore :: " + "isNotLoadingAndNotLastPage " + isNotLoadingAndNotLastPage);
        Log.e("llll1.....", "...@@@@.....shouldLoadMore :: " + shouldLoadMore);

        // -- if we should load more
        if (shouldLoadMore){

            // -- Check if the current page we are trying to get is in range
            if (this.fragment.totalPages >= this.fragment.currentPage){
                // -- Show the loading dialog
                this.fragment.loadingDialog.show();
                this.fragment.loadData(false);
            }
        }
    }
}
