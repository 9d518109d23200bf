/*
 * Runs the two-step load behind HomeFragment's category tabs: a token request, then a category
 * request authorised with that token as a Bearer value. A 200 category response builds
 * CategoryPagerAdapter, binds it to the pager and tab strip, and hides both the progress animation
 * and the no-data layout. A network failure at either step shows the no-data layout instead, and
 * responses with any other status code change nothing on screen.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lanralix.indianvideostatusdownoader.Utils.APIClient;
import com.lanralix.indianvideostatusdownoader.Utils.CategoryList;
import com.lanralix.indianvideostatusdownoader.Utils.Tokan;

import java.util.List;

import androidx.fragment.app.FragmentManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenCallback implements Callback<Tokan> {
    public final HomeFragment fragment;

    public TokenCallback(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Call<Tokan> call, final Response<Tokan> apiResponse) {
        Log.e("Home_Fragment", "onResponse:  response.........    " + apiResponse);
        // Only HTTP 200 continues to the category request; the body is expected to carry the token
        // string.
        if (apiResponse.code() == 200) {
            final Tokan b = apiResponse.body();
            // The token is sent as a Bearer value; for example, a token abc becomes "Bearer abc".
            final String string = "Bearer " + b.tokan;
            Log.e("Home_Fragment", "onResponse:  tokan11.tokan received");
            (APIClient.getTokan().doGetCategory(string)).enqueue(new Callback<CategoryList>() {
                @Override
                public void onResponse(final Call<CategoryList> apiCall, final Response<CategoryList> apiResponse) {
                    Log.e("Home_Fragment", "onResponse:  response......... 1111111111111   " + apiResponse);
                    if (apiResponse.code() == 200) {
                        final CategoryList b = apiResponse.body();
                        Log.e("llll.....", "....tot_cat :: " + b.totalCategory);
                        final List<CategoryList.Datum> data = b.data;
                        data.isEmpty();
                        final HomeFragment fragment = TokenCallback.this.fragment;
                        final FragmentManager fragmentManager = fragment.fragmentManager;
                        // The adapter is built only when the fragment still holds its child
                        // fragment manager; otherwise categoryAdapter keeps its previous value
                        // when it is handed to the pager below.
                        if (fragmentManager != null) {
                            fragment.categoryAdapter = fragment.new CategoryPagerAdapter(fragmentManager, fragment.tabLayout.getTabCount(), data);
                        }
                        for (int i = 0; i < data.size(); ++i) {
                            Log.e("Home_Fragment", "setTab:  category_name ......    " + data.get(i).category_name);
                            final TabLayout tabLayout = fragment.tabLayout;
                            final TabLayout.Tab tab = tabLayout.newTab();
                            tab.setText(data.get(i).category_name);
                            // The second argument selects the tab only when the strip was empty,
                            // so the first category added becomes the selected one.
                            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
                        }
                        fragment.tabLayout.setSmoothScrollingEnabled(true);
                        fragment.viewPager.setAdapter(fragment.categoryAdapter);
                        fragment.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(fragment.tabLayout));
                        // Binding the strip to the pager makes the tab titles follow the adapter's
                        // page titles, which are the category names.
                        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
                        fragment.tabLayout.setSmoothScrollingEnabled(true);
                        fragment.noDataLayout.setVisibility(View.GONE);
                        fragment.progressView.setVisibility(View.GONE);

                        Log.e("Home_Fragment", "....CategoryList.....catgaryList :: " + data);
                    }
                }

                @Override
                public void onFailure(final Call<CategoryList> apiCall, final Throwable t) {
                    Log.e("Home_Fragment", "onFailure:t.getMessage().................  111111111111111  " + t.getMessage());
                    // Category request failures are handled like token failures: the spinner is
                    // hidden and the no-data layout with Retry is shown.
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * A token request failure is logged and shows the no-data layout with its Retry button.
     */
    @Override
    public void onFailure(final Call<Tokan> apiCall, final Throwable t) {
        Log.e("Home_Fragment", "onFailure:t.getMessage().................    " + t.getMessage());
        fragment.progressView.setVisibility(View.GONE);
        fragment.noDataLayout.setVisibility(View.VISIBLE);
    }
}
