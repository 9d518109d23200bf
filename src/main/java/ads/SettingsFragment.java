/*
 * Builds a fragment that shows a download folder path, wires share and rate rows to MainActivity
 * helpers, and requests a Facebook native banner ad only when a network is active. Its public
 * fields are shared with the listeners in this package. BannerAdLoadedListener and
 * BannerAdErrorListener hide bannerContainer, and the loaded listener keeps the current Google ad
 * in googleAd.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b5.j_2;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.lanralix.indianvideostatusdownoader.Activity.MainActivity;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * The Google native ad currently shown; BannerAdLoadedListener calls a() on it before storing
     * a newer one.
     */
    public j_2 googleAd;
    public FrameLayout bannerContainer;
    public NativeAdLayout fbAdLayout;
    public View rootView;
    public LinearLayout shareLayout, rateLayout, extraLayout;
    public TextView locationText;

    public NativeBannerAd bannerAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Joins the public Downloads directory with the app name; for an app name Foo the path
        // ends in Download/Foo/.
        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name) + "/";

        bannerContainer = rootView.findViewById(R.id.small_temp);
        fbAdLayout = rootView.findViewById(R.id.fb_ads);

        FrameLayout adFrameLayout = rootView.findViewById(R.id.small_frame);
        // StartActivity.instance must be non-null here, since it is the context for the network
        // check and for the banner ad.
        Context context = StartActivity.instance;
        NetworkInfo activeNetworkInfo;
        // Any exception while reading network info counts as no network, so the banner container
        // is hidden.
        try {
            activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            activeNetworkInfo = null;
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()){

            bannerAd = new NativeBannerAd(StartActivity.instance,Glob.fb_native_banner);
            bannerAd.setAdListener(new NativeBannerAdListener(this));
            bannerAd.loadAd();
        }
        else {
            bannerContainer.setVisibility(View.GONE);
        }


        locationText = rootView.findViewById(R.id.location);

        shareLayout = (LinearLayout) rootView.findViewById(R.id.ll_share);
        rateLayout = (LinearLayout) rootView.findViewById(R.id.ll_rate);
        rateLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        locationText.setText(downloadPath);
        return rootView;
    }
    @Override
    public void onClick(View v) {
        // Clicks on any other view fall through without action.
        switch (v.getId()) {
            case R.id.ll_share:
                MainActivity.shareApp(getActivity());
                break;
            case R.id.ll_rate:
                MainActivity.openPlayStore(getActivity());
                break;
        }
    }

}
