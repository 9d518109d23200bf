package ads;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.lanralix.indianvideostatusdownoader.Utils.Video_List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Collections;
import java.util.List;

/**
 * Retrofit callback for one page. It updates the fragment's paging state and the adapter's items.
 */
public class VideoListCallback implements Callback<Video_List> {

    // -- Fragment that receives the loaded data
    public final AllDataFragment fragment;

    // -- Flag to identify if it is the first page request
    public final boolean isFirstPage;

    // -- Constructor
    public VideoListCallback(AllDataFragment fragment, boolean isFirstPage) {
        this.fragment = fragment;
        this.isFirstPage = isFirstPage;
    }

    // -- Whenever a response received from the server (success or error, doesn't matter)
    @Override
    public void onResponse(Call<Video_List> call, Response<Video_List> response) {

        Log.e("llll.....", ".................2222...........response :: " + response);
        // -- Extract relevant data from the response
        Video_List body = response.body();
         // With a null body nothing is changed: isLoading, hasData and the loading dialog keep
         // their values.
         if (null != body) {
                fragment.lastPage = body.totalPages;

                Log.e("llll.....", ".Load_data.......total111 :: " + fragment.lastPage);

                // -- Get the pagination information from the response
                Integer records_data = body.recordsPage;
                Integer totalPages = body.totalPages;

                // -- Get the data from the response
                fragment.totalPages = totalPages;
                fragment.tempList = body.data;

                fragment.extraCount = records_data;
                Log.e("llll.....", ".Load_data.......datumList :: " + fragment.tempList.size());
                Log.e("llll.....", ".Load_data.......isFirstPage :: " + isFirstPage);

                // videoList receives the page in server order before the shuffle below, so its
                // order differs from what the adapter shows.
                fragment.videoList.addAll(fragment.tempList);
                Log.e("llll1.....", ".Load_data.......datumList_new :: " + fragment.videoList.size());


                // -- Check if the data is empty
                if (fragment.tempList.isEmpty()) {
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                }
                else {
                    if (!isFirstPage) {
                        Log.e("llll1.....", ".Load_data....... else if........................");
                        // Only the new page is shuffled; rows already shown keep their places.
                        Collections.shuffle(fragment.tempList);
                        AllDataFragment.VideoAdapter adapter = fragment.adapter;
                        List<Video_List.Datum> tempList = fragment.tempList;
                        int start = adapter.getItemCount();
                        // A range notification keeps the existing rows and the scroll position.
                        adapter.items.addAll(tempList);
                        int size = tempList.size();
                        adapter.notifyItemRangeInserted(start, size);
                        Log.e("llll....", ".........models :: " + adapter.items.size());
                    }
                    else {
                        Log.e("llll1.....", ".Load_data....... else...................");
                        Collections.shuffle(fragment.tempList);
                        AllDataFragment.VideoAdapter adapter = fragment.adapter;
                        // adapter.items becomes the very list object in fragment.tempList, not a
                        // copy.
                        List<Video_List.Datum> list = adapter.items = fragment.tempList;
                        Log.e("llll....", ".........list :: " + list.size());
                        adapter.notifyDataSetChanged();
                    }

                    // -- Set isLoading to false so the next pages could be loaded
                    fragment.isLoading = false;

                    // -- If the current page is the last page, then there is no next page
                    fragment.hasData = fragment.currentPage == totalPages;

                    fragment.noDataLayout.setVisibility(View.GONE);
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.progressView.setVisibility(View.GONE);

                    // -- Close the loading dialog if it is opened
                    Dialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        fragment.loadingDialog.dismiss();
                    }
                }
            }
    }

    // -- Called when the request fails
    @Override
    public void onFailure(Call<Video_List> call, Throwable t) {

        // Cancels, logs and lets the page be asked for again.
        call.cancel();
        Log.e("llll.....", "...Load_data...................call :: " + call);
        Log.e("llll.....", ".......Load_data..................t :: " + t);
        fragment.loadFailed(isFirstPage);
    }

}
