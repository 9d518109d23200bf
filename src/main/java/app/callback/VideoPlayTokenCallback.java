/*
 * Forms the middle step of loading videos. On a successful token response it builds a Bearer
 * header, asks the API for its link list, and passes the first link's videoStatusAPI with that
 * header to VideoPlayActivity.fetchVideoList. If the token request fails, it resets the loading
 * flag and steps the page counter back.
 */
package app.callback;

import android.util.Log;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;
import com.lanralix.indianvideostatusdownoader.Utils.APIClient;
import com.lanralix.indianvideostatusdownoader.Utils.MainUrlResponse;
import com.lanralix.indianvideostatusdownoader.Utils.Tokan;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class VideoPlayTokenCallback implements Callback<Tokan> {
    public final VideoPlayActivity activity;
    public final boolean autoPlay;

    public VideoPlayTokenCallback(VideoPlayActivity activity, boolean autoPlay) {
        this.activity = activity;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onResponse(Call<Tokan> apiCall, Response<Tokan> response) {

        // Only status 200 continues; any other code is just logged, and isLoading and currentPage
        // are left unchanged.
        if (response.code()==200) {
            Tokan tokan = response.body();
            // The header value is the token prefixed with "Bearer "; for example, token abc gives
            // "Bearer abc", and the inner callback captures it.
            String Tokenstr = "Bearer " + tokan.tokan;

            APIClient.getClient().Main_Url().enqueue(new Callback<MainUrlResponse>() {
                @Override
                public void onResponse(Call<MainUrlResponse> apiCall, Response<MainUrlResponse> response) {
                    if (response.code()==200) {
                        MainUrlResponse responseBody = response.body();
                        if (responseBody != null) {
                            // Only the first entry of aPIlinks is used, both for logging and for
                            // the video-list request.
                            Log.e("llll.....", ".........Load_data....videoStatusAPI :: " + responseBody.aPIlinks.get(0).videoStatusAPI);
                            activity.fetchVideoList(responseBody.aPIlinks.get(0).videoStatusAPI, Tokenstr);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MainUrlResponse> apiCall, Throwable t) {
                    Log.i("llll.....", "onFailure: " + t.getMessage());
                }
            });

        } else {
            Log.e("llll.....", "..frg..token...response :: " +  response.message());
        }
    }

    @Override
    public void onFailure(Call<Tokan> apiCall, Throwable t) {
        // The page was not loaded, so the next scroll may ask for it again.
        Log.e("llll.....", "..token...onFailure :: " + t.getMessage());
        activity.isLoading = false;
        activity.currentPage--;
    }
}
