/*
 * Runs the launch screen: it starts a remote configuration fetch whose completion listener copies
 * values for keys such as google_native, fb_native, updatenow and package_name into static Glob
 * fields and updateNow, then sets up interstitial ads when a network is connected. Meanwhile
 * onCreate calls proceedToNextScreen at once, which shows the update dialog when updateNow is 1,
 * otherwise opens MainActivity after 5 seconds if both storage permissions are held, or requests
 * them. Permission results and a return from request 101 loop back into proceedToNextScreen after
 * 3 seconds, while a refusal opens one of two dialogs. It also sends an app-list request and
 * records the screen height in static fields that outlive the activity.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import b6.rz1;

import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.APIClient;
import com.lanralix.indianvideostatusdownoader.Utils.APIInterface;
import com.lanralix.indianvideostatusdownoader.Utils.AppAds;
import com.lanralix.indianvideostatusdownoader.Utils.AppList;
import com.lanralix.indianvideostatusdownoader.Utils.Glob;
import com.lanralix.indianvideostatusdownoader.Utils.fbAds;

import app.callback.AppListCallback;
import app.callback.ExitAppClickListener;
import app.callback.OpenSettingsClickListener;
import app.callback.RetryClickListener;
import app.callback.SplashDialogDismissListener;
import app.callback.SplashDismissClickListener;
import app.callback.SplashTimerTask;

import i9.c_2;
import i9.d_2;
import i9.i_2;
import i9.l_2;

import j9.e_2;
import j9.f_2;
import j9.g_2;
import j9.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Replaced in onResume because onPause cancels it, and a cancelled java.util.Timer cannot
     * schedule again.
     */
    public Timer timer = new Timer();
    public TimerTask timerTask;

    public Dialog progressDialog;
    /**
     * Static and replaced by a fresh empty list in each onCreate, so entries from an earlier
     * launch in the same process are dropped.
     */
    public static List<AppList.DATum> appDataList = new ArrayList<AppList.DATum>();
    /**
     * Static update flag read by proceedToNextScreen, where only 1 leads to the update dialog;
     * being static, a value from an earlier launch in the same process stays until a later
     * successful fetch parses a new one.
     */
    public static int updateNow = 0;

    public APIInterface apiService;

    public d_2 remoteConfig;

    /**
     * Display height in pixels, written in onCreate before the layout is set.
     */
    public static int screenHeight = 0;
    /**
     * Set true only inside the fetch listener's success branch.
     */
    public boolean configFetched = false;

    /**
     * Asks for write and read external storage together under request code 1, the only code
     * onRequestPermissionsResult handles; on API 23 and above the activity's own
     * requestPermissions is used, below that the call goes through ActivityCompat.
     */
    public final void requestStoragePermission() {
        Log.e("zzzzzzzzzzzzzz", "requestPermission ::   ");
        int PERMISSION_REQUEST_CODE = 1;
        String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE ,Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean showRationale = false;
        if ((android.os.Build.VERSION.SDK_INT >= 23)) {
            showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (showRationale) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            validateRequestPermissionsRequestCode(1);
            requestPermissions(PERMISSIONS_STORAGE, 1);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        }
    }

    /**
     * Order matters: the fetch listener is registered before proceedToNextScreen runs, but
     * proceedToNextScreen does not wait for it, so its first updateNow check sees the value from
     * before this fetch, 0 in a fresh process.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        setContentView(R.layout.activity_splash_screen);

        appDataList = new ArrayList<AppList.DATum>();

        apiService = APIClient.getAppClient().create(APIInterface.class);

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.ads_progress);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setCancelable(false) keeps back press and outside touches from closing this dialog
        // whenever it is shown.
        progressDialog.setCancelable(false);


        r7.d_2 firebaseApp = r7.d_2.c();
        firebaseApp.a();
        d_2 firebaseRemoteConfig = firebaseApp.d.a(l_2.class).c();
        remoteConfig = firebaseRemoteConfig;
        i_2.b settingsBuilder = new i_2.b();
        settingsBuilder.a = 0L;
        i_2 settings = new i_2(settingsBuilder, null);
        rz1.c(firebaseRemoteConfig.b, new c_2(firebaseRemoteConfig, settings));
        k_2 fetchHandler = remoteConfig.f;
        // The interval comes from the stored setting minimum_fetch_interval_in_seconds, defaulting
        // to k_2.i, and is forced to 0 when is_developer_mode_enabled is true.
        long j = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", k_2.i);
        if (fetchHandler.g.a.getBoolean("is_developer_mode_enabled", false))
            j = 0L;
        // The interval j is passed into the chained step, and the resulting task is the one the
        // listener below watches.
        final m6.h_2<Void> task = fetchHandler.e.b().h(fetchHandler.c, new g_2(fetchHandler, j)).n(i9.b.a);
        final SplashScreenActivity activity = SplashScreenActivity.this;
        m6.c_2<Void> completeListener = new m6.c_2<Void>() {
            @Override
            public void a(m6.h_2<Void> task) {
                // Everything below runs only when task.m() is true; otherwise the Glob fields,
                // updateNow and configFetched keep their earlier values.
                if (task.m()) {
                    d_2 firebaseRemoteConfig = remoteConfig;
                    boolean activateNow;
                    f_2 fetchedConfig = firebaseRemoteConfig.c.c();
                    // activateNow is true only when a fetched config exists and either no active
                    // one exists or their c values differ; e.g. fetched present with active null
                    // gives true, while equal c values give false and nothing is stored.
                    if (fetchedConfig == null) {
                        activateNow = false;
                    } else {
                        f_2 activeConfig = firebaseRemoteConfig.d.c();
                        if (activeConfig != null && fetchedConfig.c.equals(activeConfig.c)) {
                            activateNow = false;
                        } else {
                            activateNow = true;
                        }
                    }
                    if (activateNow) {
                        e_2 activeCache = firebaseRemoteConfig.d;
                        // Locked on the cache object while its c is replaced, keeping this write
                        // in step with any other code that synchronizes on the same cache.
                        synchronized (activeCache) {
                            activeCache.c = rz1.j(fetchedConfig);
                        }
                        activeCache.e(fetchedConfig, false).d(firebaseRemoteConfig.b, new i9.a(firebaseRemoteConfig));
                    }

                    // Set on every success branch, whether or not a new config was stored above.
                    configFetched = true;
                    // The "" + prefix turns whatever a() returns into a String, null becoming
                    // "null", so these Glob fields are never null after this branch runs.
                    Glob.google_intrestial = "" + remoteConfig.a("google_intrestial");
                    Log.e("fi----", "google_intrestial---   " + Glob.google_intrestial);

                    Glob.google_native = "" + remoteConfig.a("google_native");
                    Log.e("fi----", "google_native---   " + Glob.google_native);

                    Glob.google_native_home = "" + remoteConfig.a("google_native_home");
                    Log.e("fi----", "google_native_home---   " + Glob.google_native_home);

                    Glob.google_native_banner = "" + remoteConfig.a("google_native_banner");
                    Log.e("fi----", "google_native_banner---   " + Glob.google_native_banner);


                    Glob.fb_intertitial = "" + remoteConfig.a("fb_intertitial");
                    Log.e("fi----", "fb_intertitial---   " + Glob.fb_intertitial);

                    Glob.fb_native = "" + remoteConfig.a("fb_native");
                    Log.e("fi----", "fb_native---   " + Glob.fb_native);

                    Glob.fb_native_home = "" + remoteConfig.a("fb_native_home");
                    Log.e("fi----", "fb_native_home---   " + Glob.fb_native_home);

                    Glob.fb_native_banner = "" + remoteConfig.a("fb_native_banner");
                    Log.e("fi----", "fb_native_banner---   " + Glob.fb_native_banner);

                    // updatenow must be a decimal integer string; a missing or other value leaves
                    // updateNow as it was. Only the value 1 triggers the update dialog.
                    try {
                        updateNow = Integer.parseInt("" + remoteConfig.a("updatenow"));
                    } catch (NumberFormatException e) {
                        Log.e("fi----", "updatenow not a number: " + remoteConfig.a("updatenow"));
                    }
                    Log.e("fi----", "updatenow---   " + updateNow);

                    // openPlayStore builds its store URL from this field, so before this line runs
                    // that URL uses Glob's earlier value.
                    Glob.package_name = "" + remoteConfig.a("package_name");
                    Log.e("fi----", "package_name---   " + Glob.package_name);

                    // Ads are set up only when getActiveNetworkInfo reports a connected network;
                    // with no network it returns null, which leaves connected false.
                    boolean connected = false;

                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        connected = true;
                    }
                    if (connected) {
                        AppAds.defineAdmobInter(activity);
                        fbAds.fbinter_init(activity);
                    }
                }
            }
        };

        task.b(this, completeListener);


        Log.e("hhhhhhhh", "===000===" + updateNow);

        Log.e("zzzzzzzzzzzzzz", "1111333");
        // Called without waiting for the fetch listener; an updateNow set later is seen only by
        // the 5-second delayed re-check inside proceedToNextScreen.
        proceedToNextScreen();

        Log.e(">>>>hhh.....", "....AppList.....LoadAppData...................");
        // App-list request with the fixed argument "Sample Studio"; AppListCallback receives this
        // activity to handle the reply.
        apiService.doGetAppList("Sample Studio").enqueue(new AppListCallback(this));

    }

    /**
     * Success is judged from grantResults[0] alone, the first requested permission, write storage;
     * on success it waits 3 seconds and re-enters proceedToNextScreen, which checks both
     * permissions again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("zzzzzzzzzzzzzz", "requestCode ::   " + requestCode);
        Log.e("zzzzzzzzzzzzzz", "grantResults ::   " + Arrays.toString(grantResults));
        switch (requestCode) {
            case 1:
                // The length check guards the empty result array the system returns when a
                // permission request is interrupted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(this, "Permission granted successfully", Toast.LENGTH_SHORT).show();

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Log.e("zzzzzzzzzzzzzz", "1111");
                            proceedToNextScreen();
                        }
                    }, 3000);

                } else {
                    boolean bool = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean bool1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    Log.e("zzzzzzzzzzzzzz", "bool ::   " + bool);
                    // When neither permission would show a rationale, this dialog's buttons use
                    // OpenSettingsClickListener and ExitAppClickListener; otherwise a
                    // non-cancelable dialog offers only an OK button with RetryClickListener.
                    if (!bool && !bool1) {
                        AlertDialog.Builder connformDialog = new AlertDialog.Builder(this);
                        AlertDialog.Builder params = connformDialog;
                        params.setTitle("Required Permissions");
                        params.setMessage("This app require permission to use awesome feature. Grant them in app settings.");
                        params.setPositiveButton("Take Me To SETTINGS",
                                new OpenSettingsClickListener(this));
                        params.setNegativeButton("Cancle",
                                new ExitAppClickListener(this));
                        AlertDialog dialog = connformDialog.create();
                        dialog.show();
                        // Button colours are set after show(), because getButton has no button to
                        // return before the dialog is shown.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(getResources().getColor(R.color.background));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(getResources().getColor(R.color.background));
                    } else {
                        AlertDialog.Builder connformDialog = new AlertDialog.Builder(this);
                        AlertDialog.Builder params = connformDialog;
                        params.setTitle("Required Permission");
                        params.setMessage("Give permission to access storage audio file");
                        params.setCancelable(false);
                        params.setPositiveButton("OK",
                                new RetryClickListener(this));
                        AlertDialog dialog = connformDialog.create();
                        dialog.setTitle("Required Permission");
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                                .setTextColor(getResources().getColor(R.color.background));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(getResources().getColor(R.color.background));
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Schedule timer here
        timer = new Timer();
        if (timerTask != null) {
            timerTask = new SplashTimerTask(this);
            // When scheduled, the task first runs after 500 ms and then every 1000 ms until
            // onPause cancels the timer.
            timer.schedule(timerTask, 500, 1000);
        }
    }

    /**
     * Picks the route: update dialog at once when updateNow is 1; otherwise, with both storage
     * permissions, waits 5000 ms before opening MainActivity; without them it requests
     * permissions, and the permission callbacks call this method again.
     */
    public void proceedToNextScreen() {
        Log.e("hhhhhhhh", "===111===" + updateNow);
        if (updateNow == 1) {
            Log.e("hhhhhhhh", "===111===" + updateNow);
            showUpdateDialog();
        } else
        if (hasStoragePermissions()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                        // Re-checked because the fetch listener may set updateNow during the wait;
                        // e.g. updateNow is 0 at call time and 1 two seconds later, and the dialog
                        // still appears.
                        if (updateNow == 1) {
                            Log.e("hhhhhhhh", "===111===" + updateNow);
                            showUpdateDialog();
                        } else {
                            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                            startActivity(intent);
                            // finish removes the splash from the back stack, so Back from
                            // MainActivity does not return here.
                            finish();
                        }
                }
            }, 5000);
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Both attempts open the same store URL built from Glob.package_name; the fallback drops the
     * NO_HISTORY and MULTIPLE_TASK flags, and if it also finds no activity the
     * ActivityNotFoundException propagates.
     */
    public void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=" + Glob.package_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + Glob.package_name)));
        }
    }

    /**
     * Back press and outside touch cannot close this dialog; the layout root and the update button
     * each get a listener holding this activity and the dialog.
     */
    public final void showUpdateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_common);

        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Full width, content height and centred, on a transparent window background.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        dialog.show();

        dialog.findViewById(R.id.lytDialog).setOnClickListener(new SplashDialogDismissListener(this,dialog));

        dialog.findViewById(R.id.btnUpdateApp).setOnClickListener(new SplashDismissClickListener(this,dialog));
    }

    /**
     * Checks whether the read and write storage permissions are granted
     *
     * @return true if we have permissions / false otherwise
     */
    public final boolean hasStoragePermissions() {

        Log.e("zzzzzzzzzzzzzz", "permissionAlreadyGranted ::   ");
        int rint = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int wint = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both must be granted; if either is missing the result is false, and proceedToNextScreen
        // then requests both again.
        return rint == PackageManager.PERMISSION_GRANTED && wint == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * For request code 101 permissions are re-checked on return: if both are held,
     * proceedToNextScreen runs after 3 seconds, otherwise they are requested again; other codes
     * are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {

            if (hasStoragePermissions()) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Log.e("zzzzzzzzzzzzzz", "1111222");
                        proceedToNextScreen();
                    }
                }, 3000);
            } else {
                requestStoragePermission();
            }
        }
        Log.e("TAG", "onActivityResult:  requestCode       " + requestCode);
        Log.e("TAG", "onActivityResult:  resultCode       " + resultCode);
        Log.e("TAG", "onActivityResult:  data       " + data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops scheduled tasks while the activity is paused and purge drops them from
        // the queue; onResume builds a new Timer because this one cannot be reused.
        timer.cancel();
        timer.purge();
    }
}
