/*
 * Retry button handler that repeats the token and category request chain, but only while
 * isNetworkAvailable reports a connection; offline taps do nothing.
 */
package ads;

import android.view.View;

import com.lanralix.indianvideostatusdownoader.Utils.APIClient;

public class RetryClickListener implements View.OnClickListener {
    public final  HomeFragment fragment;

    public RetryClickListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isNetworkAvailable()) {
            APIClient.getTokan().Tokan_Url().enqueue(new TokenCallback(fragment));
        }
    }
}
