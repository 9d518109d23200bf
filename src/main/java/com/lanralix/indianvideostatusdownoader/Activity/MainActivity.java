/*
 * Runs the home screen: it picks the online or offline layout, starts a native ad load, asks
 * AppAds for an interstitial, routes the Start, Share and Rate buttons through one click handler
 * and lists appDataList horizontally. Back press leads to BackActivity; when an AdMob interstitial
 * is loaded it is shown first, and the static openBackOnResume flag carries the pending navigation
 * across the ad so onResume opens BackActivity afterwards. Offline, back instead asks whether to
 * exit. The static instance lets BackActivity finish this screen, and shareApp, openPlayStore and
 * isOnline are static so any Context can use them.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b5.j_2;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.AppAds;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;

import java.util.Timer;

import app.callback.MainNativeAdListener;

import adapter.StatusAdapter;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public NativeAdLayout fbAdsLayout;
    public FrameLayout bigFrame;
    public FrameLayout bannerImage;
    public NativeAd nativeAd;
    public j_2 adHolder;
    public Space spaceView;
    /**
     * Set in onCreate to the latest MainActivity and not cleared anywhere in this class.
     */
    public static MainActivity instance;
    public ImageView onlineImage;
    public LinearLayout startButton;
    public LinearLayout shareButton;
    public LinearLayout rateButton;
    public LinearLayout bottomLayout;
    public RecyclerView recyclerView;
    public LinearLayout moreText;
    /**
     * Cancelled in onPause; a java.util.Timer accepts no new tasks once cancelled.
     */
    public Timer timer = new Timer();
    public static boolean isActivityVisible;
    /**
     * Set only in onBackPressed and consumed once in onResume, so an interstitial shown from
     * onCreate does not open BackActivity when it closes.
     */
    public static boolean openBackOnResume;
    public Dialog progressDialog;

    @Override
    public void onBackPressed() {
        // Three outcomes: online with a loaded interstitial shows the ad and defers BackActivity;
        // online otherwise opens BackActivity at once; offline shows the exit dialog.
        if (isOnline(this)) {
            if (AppAds.admobINter != null) {
                if (AppAds.admobINter.isLoaded()) {
                    // BackActivity is opened in onResume once the interstitial closes
                    openBackOnResume = true;
                    AppAds.displayAdmobInterAd(this);
                    return;
                }
                // Interstitial object exists but has not finished loading, so it is skipped.
                startActivity(new Intent(this, BackActivity.class));
            } else {
                startActivity(new Intent(this, BackActivity.class));
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Exit");
            builder.setMessage("Do You Want To Exit ?");
            DialogInterface.OnClickListener r = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Finishes only this activity, without passing through BackActivity.
                    dialog.cancel();
                    finish();
                }
            };
            builder.setPositiveButton("Yes", r);

            DialogInterface.OnClickListener r2 = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            };
            builder.setNegativeButton("No", r2);
            builder.create().show();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three buttons; clicks from views with any other id are ignored.
        switch (v.getId()) {
            case R.id.start:
                startActivity(new Intent(this, StartActivity.class));
                break;
            case R.id.shareapp:
                shareApp(this);
                break;
            case R.id.rateapp:
                openPlayStore(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before any ad work so BackActivity can reach this screen through the static field.
        instance = this;
        bannerImage = (FrameLayout) findViewById(R.id.banner_image);
        onlineImage = (ImageView) findViewById(R.id.online_img);
        moreText = (LinearLayout) findViewById(R.id.more_text);
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.ads_progress);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Non-cancelable, so back or outside taps cannot dismiss it; only code can.
        progressDialog.setCancelable(false);
        bigFrame = (FrameLayout) findViewById(R.id.frm_big);
        // Spacer takes a fifth of the screen height
        spaceView = (Space) findViewById(R.id.space);
        ViewGroup.LayoutParams scaparams = spaceView.getLayoutParams();
        // Integer fifth of the height stored by SplashScreenActivity, e.g. 2400 gives 480.
        scaparams.height = (SplashScreenActivity.screenHeight / 5);
        scaparams.width = (ViewGroup.LayoutParams.FILL_PARENT);
        spaceView.setLayoutParams(scaparams);

        // The more-apps heading shown here may be hidden again below when appDataList is empty, so
        // the list check must stay after this block.
        if (isOnline(this)) {
            moreText.setVisibility(View.VISIBLE);
            bannerImage.setVisibility(View.GONE);
            onlineImage.setVisibility(View.VISIBLE);
            bigFrame.setVisibility(View.VISIBLE);
            fbAdsLayout = (NativeAdLayout) findViewById(R.id.fb_ads);
            nativeAd = new NativeAd(MainActivity.this, Glob.fb_native);
            nativeAd.loadAd();
            nativeAd.setAdListener(new MainNativeAdListener(this));
        } else {
            moreText.setVisibility(View.GONE);
            bannerImage.setVisibility(View.VISIBLE);
            onlineImage.setVisibility(View.GONE);
            bigFrame.setVisibility(View.GONE);
        }

        // Requested on every creation regardless of connectivity and without setting
        // openBackOnResume.
        AppAds.displayAdmobInterAd(MainActivity.this);

        startButton = (LinearLayout) findViewById(R.id.start);
        shareButton = (LinearLayout) findViewById(R.id.shareapp);
        rateButton = (LinearLayout) findViewById(R.id.rateapp);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        startButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (!SplashScreenActivity.appDataList.isEmpty()) {
            // Horizontal single-row list, unlike the three-column grid used on the exit screen.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            StatusAdapter statusAdapter = new StatusAdapter(this, SplashScreenActivity.appDataList);
            recyclerView.setAdapter(statusAdapter);
        } else {
            moreText.setVisibility(View.GONE);
        }
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String message = context.getString(R.string.app_share_message);
        String app_package = context.getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // Text is the share message, a newline, then the store web link with this app's package
        // id.
        share.putExtra(Intent.EXTRA_TEXT, message + "\n" + "https://play.google.com/store/apps/details?id=" + app_package);
        // The chooser titled "Share via" is shown even when a default app for text/plain exists.
        context.startActivity(Intent.createChooser(share, "Share via"));
    }

    public static void openPlayStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it in its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No Play Store app installed: fall back to the web page
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Returns false when the service lookup throws or there is no active network, and true for
     * networks still connecting.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }

    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
        // purge drops the cancelled tasks from the timer's queue.
        timer.purge();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (openBackOnResume) {
            // Cleared before starting BackActivity so returning from it with No does not reopen it
            // on the next resume.
            openBackOnResume = false;
            startActivity(new Intent(this, BackActivity.class));
        }
    }

}
