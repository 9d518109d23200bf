/*
 * Hosts a two-page pager of downloaded media, one page for videos and one for images, with a tab
 * strip bound to it. Pages come from a nested adapter through the child fragment manager. Each
 * time the fragment becomes visible to the user it detaches and reattaches itself, which destroys
 * and rebuilds its view so onCreateView runs again.
 */
package ads;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanralix.indianvideostatusdownoader.R;

public class DownloadTabsFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_download, container, false);

        tabLayout = rootview.findViewById(R.id.tablayout);
        viewPager = rootview.findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than in the activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSmoothScrollingEnabled(true);
        return rootview;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // detach and re-attach this fragment to refresh its content
            FragmentManager fragmentManager;
            FragmentManager current = getFragmentManager();
            fragmentManager = current;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.detach(this);

            transaction.attach(this);
            transaction.commit();
            Log.i("IsRefresh", "Yes");
        }
    }

    /**
     * Fixed two-page adapter; the titles array and getItem must stay in the same order, with index
     * 0 the video list and index 1 the image list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public String[] titles = new String[]{"Video", "Image"};

        @Override
        public CharSequence getPageTitle(final int position) {
            Log.d("hhhhhhhhhh", "getPageTitle");
            return titles[position];
        }

        @Override
        public int getCount() {
            Log.d("hhhhhhhhhh", "getCount");
            return 2;
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("hhhhhhhhhh", "getItem");
            switch (position) {
                case 0:
                    return new DownloadVideoFragment();
                case 1:
                    return new DownloadImageFragment();
            }
            // Any position other than 0 or 1 yields null; getCount keeps the pager from asking for
            // one.
            return null;
        }
    }
}
