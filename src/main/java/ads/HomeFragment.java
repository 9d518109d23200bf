/*
 * Shows video categories fetched from a remote API as swipeable tabs, one AllDataFragment per
 * category. onCreateView shuffles the shared StartActivity.pageIds list, wires the Retry button
 * and the keyboard-hiding page listener, and enqueues a token request. Its TokenCallback later
 * builds CategoryPagerAdapter and fills the tab strip and pager. Until that callback runs, the
 * view shows either a progress animation or the no-data layout, depending on isNetworkAvailable.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lanralix.indianvideostatusdownoader.Activity.StartActivity;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.APIClient;
import com.lanralix.indianvideostatusdownoader.Utils.CategoryList;

import java.util.Collections;
import java.util.List;

public class HomeFragment extends Fragment {

    public View rootView;
    public TabLayout tabLayout;
    public LottieAnimationView progressView;
    public ViewPager viewPager;
    public LinearLayout noDataLayout;
    public Button retryButton;
    /**
     * Child fragment manager saved here so TokenCallback can build the category adapter after the
     * response arrives.
     */
    public FragmentManager fragmentManager;
    /**
     * Set by TokenCallback once categories load; null before that.
     */
    public CategoryPagerAdapter categoryAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        fragmentManager = getChildFragmentManager();

        // Reorders the static list held by StartActivity in place on each view creation, so every
        // other reader of it sees the new order.
        Collections.shuffle(StartActivity.pageIds);

        tabLayout = rootView.findViewById(R.id.cat_tablayout);
        progressView = rootView.findViewById(R.id.progress_circular);
        viewPager = rootView.findViewById(R.id.viewpager);
        noDataLayout = rootView.findViewById(R.id.no_data);
        retryButton = rootView.findViewById(R.id.retry);

        retryButton.setOnClickListener(new RetryClickListener(this));
        viewPager.addOnPageChangeListener(new HideKeyboardPageListener(this));


        // The token request is sent whatever the network state; the check below only chooses
        // between the progress animation and the no-data layout.
        APIClient.getTokan().Tokan_Url().enqueue(new TokenCallback(this));

        // Check if internet is available or not
        if (!isNetworkAvailable()) {
            noDataLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }
        return rootView;
    }


    /*
        Category Adapter
     */

    public class CategoryPagerAdapter extends FragmentPagerAdapter {

        /**
         * One page per category, in the order the API returned them; titles and pages both read
         * from this list.
         */
        public List<CategoryList.Datum> categories;

        public CategoryPagerAdapter(FragmentManager fragmentManager, int NumOfTabs, List<CategoryList.Datum> catgaryList) {
            super(fragmentManager);
            this.categories = catgaryList;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).category_name;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new AllDataFragment whose catInt argument carries the category's
            // category_index string.
            String category = this.categories.get(position).category_index;
            AllDataFragment fragment = new AllDataFragment();
            Bundle bundle = new Bundle();
            bundle.putString("catInt", category);
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    /*
        Utility function to check whether internet is available or not
     */

    public boolean isNetworkAvailable() {

        // Needs the fragment to be attached, since getActivity supplies the connectivity service.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Counts as available only when an active network exists and reports both connected and
        // available.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.isAvailable())
                return true;
        }
        return false;
    }

}
