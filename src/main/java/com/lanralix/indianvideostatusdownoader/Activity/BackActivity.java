/*
 * Shows a fullscreen exit screen with Yes, No and Rate buttons, a Facebook native ad or a static
 * banner depending on connectivity, and a grid of entries from SplashScreenActivity.appDataList.
 * It reads SplashScreenActivity.screenHeight and appDataList as static state, so those must be
 * filled before this activity starts. Yes closes MainActivity through its static instance and then
 * this screen, while No closes only this screen and returns to MainActivity.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.j_2;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

import app.callback.BackNativeAdListener;

import adapter.StatusAdapter;

public class BackActivity extends AppCompatActivity {
    public NativeAdLayout fbAdsLayout;
    public FrameLayout bigFrame;
    public ImageView bannerImage;
    public LinearLayout contentLayout;
    public Space spaceView;
    public Button yesButton;
    public Button noButton;
    public Button rateButton;
    public RecyclerView recyclerView;
    public TextView moreText;
    public NativeAd nativeAd;
    public j_2 adHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because Android refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thanks_back);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        moreText = (TextView) findViewById(R.id.more_text);
        noButton = (Button) findViewById(R.id.no);
        yesButton = (Button) findViewById(R.id.yes);
        rateButton = (Button) findViewById(R.id.rateapp);
        bannerImage = (ImageView) findViewById(R.id.banner_image);
        bigFrame = (FrameLayout) findViewById(R.id.frm_big);
        // Spacer takes a fifth of the screen height
        spaceView = (Space) findViewById(R.id.space);
        ViewGroup.LayoutParams scaparams = spaceView.getLayoutParams();
        // Integer division truncates, e.g. a screenHeight of 1920 gives a 384 px spacer and 1001
        // gives 200; a screenHeight of 0 collapses it.
        scaparams.height = (SplashScreenActivity.screenHeight / 5);
        scaparams.width = (ViewGroup.LayoutParams.FILL_PARENT);
        spaceView.setLayoutParams(scaparams);
        // Same test as MainActivity.isOnline: any exception from the service lookup leaves
        // activeNetworkInfo null, which counts as offline, and a connecting network counts as
        // online.
        boolean netAv = false;
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            netAv = false;
        } else {
            netAv = true;
        }
        // Online: show the native ad; offline: show the static banner image
        if (netAv) {
            bannerImage.setVisibility(View.GONE);
            bigFrame.setVisibility(View.VISIBLE);

            fbAdsLayout = (NativeAdLayout) findViewById(R.id.fb_ads);
            // The ad uses the placement id in Glob.fb_native; fbAdsLayout and nativeAd are public
            // fields, and the listener is handed this activity instance.
            nativeAd = new NativeAd(BackActivity.this, Glob.fb_native);
            nativeAd.loadAd();
            nativeAd.setAdListener(new BackNativeAdListener(BackActivity.this));

        } else {
            bannerImage.setVisibility(View.VISIBLE);
            bigFrame.setVisibility(View.GONE);
        }
        // With an empty list the "more" heading is hidden and the RecyclerView is left without an
        // adapter.
        if (!SplashScreenActivity.appDataList.isEmpty()) {
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            // Three columns, so seven entries fill three rows of 3, 3 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            StatusAdapter statusAdapter = new StatusAdapter(this, SplashScreenActivity.appDataList);
            recyclerView.setAdapter(statusAdapter);
        } else {
            moreText.setVisibility(View.GONE);
        }
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on MainActivity.instance having been set by MainActivity.onCreate;
                // finishing it before this screen ends the app's visible stack.
                MainActivity.instance.finish();
                finish();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
    }
}
