package app.callback;

import android.util.Log;

import com.lanralix.indianvideostatusdownoader.Activity.VideoPlayActivity;
import com.lanralix.indianvideostatusdownoader.Utils.APIClient;
import com.lanralix.indianvideostatusdownoader.Utils.MainUrlResponse;
import com.lanralix.indianvideostatusdownoader.Utils.Tokan;

import oa.d_2;
import oa.e0_2;
import oa.f_2;

/**
 * Two-step load. A 200 token response triggers a main URL request, and the first link's
 * videoStatusAPI is passed to fetchVideoList with the bearer token.
 */
public class VideoPlayTokenCallback implements f_2<Tokan> {
    public final VideoPlayActivity activity;
    public final boolean autoPlay;

    public VideoPlayTokenCallback(VideoPlayActivity activity, boolean autoPlay) {
        this.activity = activity;
        this.autoPlay = autoPlay;
    }

    @Override
    public void a(d_2<Tokan> apiCall, e0_2<Tokan> response) {

        if (response.a.d==200) {
            Tokan tokan = response.b;
            // The header value is "Bearer " plus the token, so token abc gives "Bearer abc".
            String Tokenstr = "Bearer " + tokan.tokan;

            APIClient.getClient().Main_Url().M(new f_2<MainUrlResponse>() {
                @Override
                public void a(d_2<MainUrlResponse> apiCall, e0_2<MainUrlResponse> response) {
                    if (response.a.d==200) {
                        MainUrlResponse responseBody = response.b;
                        if (responseBody != null) {
                            // Requires aPIlinks to hold at least one entry; only the first entry
                            // is used.
                            Log.e("llll.....", ".........Load_data....videoStatusAPI :: " + responseBody.aPIlinks.get(0).videoStatusAPI);
                            activity.fetchVideoList(responseBody.aPIlinks.get(0).videoStatusAPI, Tokenstr);
                        }
                    }
                }

                @Override
                public void b(d_2<MainUrlResponse> apiCall, Throwable t) {
                    Log.i("llll.....", "onFailure: " + t.getMessage());
                }
            });

        } else {
            // A non-200 token response only logs its status field, and no video list is requested.
            Log.e("llll.....", "..frg..token...response :: " +  response.a.e);
        }
    }

    @Override
    public void b(d_2<Tokan> apiCall, Throwable t) {
    }
}
