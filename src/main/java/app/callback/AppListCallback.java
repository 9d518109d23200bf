/*
 * Handles the asynchronous Retrofit result of the AppList request started by the splash screen. On
 * a 200 response with a body, each listed entry whose package is not installed on the device is
 * appended to the static SplashScreenActivity.appDataList. Failures and other status codes are
 * only logged and leave that list untouched.
 */
package app.callback;

import android.content.pm.PackageManager;
import android.util.Log;

import com.lanralix.indianvideostatusdownoader.Activity.SplashScreenActivity;
import com.lanralix.indianvideostatusdownoader.Utils.AppList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class AppListCallback implements Callback<AppList> {
    public final SplashScreenActivity activity;

    public AppListCallback(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void onFailure(Call<AppList> call, Throwable t) {
        // The failed call is cancelled and nothing is retried here, so a network failure simply
        // leaves appDataList as it was.
        call.cancel();
        Log.e(">>>>hhh.....", ".........AppList..........onFailure...call :: " + call);
        Log.e(">>>>hhh.....", "..........AppList..........onFailure........t :: " + t);
    }

    @Override
    public void onResponse(Call<AppList> call, Response<AppList> response) {
        Log.e(">>>>hhh.....", "....AppList.....response.code()... :: " + response.code());
        // Only status 200 with a non-null body is processed; any other code just logs
        // response.message().
        if (response.code() == 200) {
            Log.e(">>>>hhh.....", "....AppList...response :: " + response);
            AppList catList = response.body();
            Log.e(">>>>hhh.....", "....AppList.....catList :: " + catList);
            if (catList != null) {
                List<AppList.DATum> appInfoList = catList.getDATA();
                // An empty data list skips both the install filter and the logging loop below.
                if (!appInfoList.isEmpty()) {
                    for (int i = 0; i < appInfoList.size(); i++) {
                        String packageName = appInfoList.get(i).getPackageName();
                        PackageManager packageManager = activity.getPackageManager();
                        boolean isInstalled;
                        try {
                            // getPackageInfo throws NameNotFoundException for a package that is
                            // not installed, so the catch is the path for the entries this loop
                            // keeps; the returned PackageInfo itself is not used.
                            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                            isInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            isInstalled = false;
                        }
                        if (!isInstalled) {
                            // Entries are appended without clearing the list first, so a second
                            // successful response adds its uninstalled apps after those already
                            // there.
                            SplashScreenActivity.appDataList.add(appInfoList.get(i));
                        }
                    }
                    for (int i = 0; i < SplashScreenActivity.appDataList.size(); i++) {
                        Log.e(">>>>hhh.....", "....use_app_List...00..app_List :: " + SplashScreenActivity.appDataList.get(i).getName());
                    }
                }
            }
        } else {
            Log.e(">>>>hhh.....", "....AppList...response :: " + response.message());
        }
    }
}
