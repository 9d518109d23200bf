/*
 * Handles one page of the video-list response for VideoPlayActivity. It copies the paging figures
 * from the response body onto the activity, appends the page's items to the adapter's list, and
 * records whether the last page has been reached. On failure the call is cancelled and the error
 * is only logged.
 */
package app.callback;

import android.util.Log;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;
import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class VideoListLoadCallback implements Callback<Video_List> {

    public final VideoPlayActivity activity;

    public VideoListLoadCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Video_List> call, Response<Video_List> response) {
        Log.e("llll.....", ".................2222...........response :: " + response);

        Video_List video_Lists = response.body();
        // With a null body nothing on the activity changes, including isLoading, which keeps
        // whatever value the caller set.
        if (video_Lists != null) {
            activity.isLoading = false;
            // lastPage and totalPages both take the body's totalPages, while loadThreshold takes
            // recordsPage.
            activity.lastPage = video_Lists.totalPages;
            Log.e("llll.....", ".Load_data.......total111 :: " + activity.lastPage);
            Integer data = video_Lists.recordsPage;
            Integer totalList = video_Lists.totalPages;
            activity.totalPages = video_Lists.totalPages;
            activity.items = video_Lists.data;
            activity.loadThreshold = data;
            Log.e("llll.....", "....data :: " + data + " Page  .....  " + totalList + " Total  .....  " + totalList + " Total Pages");
            Log.e("llll.....", ".Load_data.......datumList :: " + activity.items.size());

            // An empty page returns before isFinished is recomputed, so that flag keeps its
            // earlier value.
            if (activity.items.isEmpty()) {
                return;
            } else {
                // New items are appended to the adapter's list rather than replacing it, so
                // earlier pages stay in the list.
                activity.adapter.items.addAll(activity.items);
                Log.e("llll1.....", ".Load_data....... else..................." + activity.items.size());
                Log.e("llll1.....", ".Load_data....... else..........adapter.dataList........." + activity.adapter.items.size());
                Log.e("llll1.....", "...@@@@..eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee...mIs_Loading :: " + activity.isLoading);
                // isFinished becomes true when the current page equals the total page count; for
                // example, page 5 of 5 sets it, while page 4 of 5 clears it.
                activity.isFinished = activity.currentPage == totalList;

            }

        }
    }

    @Override
    public void onFailure(Call<Video_List> call, Throwable t) {
        call.cancel();
        Log.e("llll.....", "...Load_data...................call :: " + call);
        Log.e("llll.....", ".......Load_data..................t :: " + t);
    }
}
