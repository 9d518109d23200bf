package ads;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanralix.indianvideostatusdownoader.R;

/**
 * Hosts the Video and Image download lists as two tabs in a ViewPager.
 */
public class DownloadTabsFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View rootview;

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_download, container, false);

        tabLayout = rootview.findViewById(R.id.tablayout);
        viewPager = rootview.findViewById(R.id.viewpager);
        TabPagerAdapter adapter = new TabPagerAdapter(k());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so their order
        // follows the titles array.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSmoothScrollingEnabled(true);
        return rootview;
    }

    @Override
    public void e0(boolean isVisibleToUser) {
        super.e0(isVisibleToUser);

        // This runs on every switch to visible and not on hide, so both download tabs are rebuilt
        // and their folders rescanned each time the user returns.
        if (isVisibleToUser) {
            // detach and re-attach this fragment to refresh its content
            p0.k_2 fragmentManager;
            p0.k_2 current = s;
            fragmentManager = current;
            p0.a transaction = new p0.a(fragmentManager);
            transaction.d(this);

            transaction.b(new p0.s_2.a(7, this));
            transaction.h();
            Log.i("IsRefresh", "Yes");
        }
    }

    public class TabPagerAdapter extends p0.q_2 {
        /**
         * The index order here must match the switch in the item method: 0 is Video, 1 is Image.
         * The fixed count of 2 must equal the length of this array.
         */
        public String[] titles = new String[]{"Video", "Image"};

        @Override
        public CharSequence d(final int position) {
            Log.d("hhhhhhhhhh", "getPageTitle");
            return titles[position];
        }

        @Override
        public int c() {
            Log.d("hhhhhhhhhh", "getCount");
            return 2;
        }

        public TabPagerAdapter(p0.j_2 fm) {
            super(fm);
        }

        @Override
        public Fragment k(int position) {
            Log.d("hhhhhhhhhh", "getItem");
            switch (position) {
                case 0:
                    return new DownloadVideoFragment();
                case 1:
                    return new DownloadImageFragment();
            }
            // The count is 2, so positions outside 0 and 1 are never requested.
            return null;
        }
    }
}
