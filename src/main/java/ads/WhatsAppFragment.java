/*
 * Shows two tabs, Video and Image, in a ViewPager linked to a TabLayout. The pager builds a
 * WpVideoFragment for the first tab and an ImageListFragment for the second.
 */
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

public class WhatsAppFragment extends Fragment {

    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_whatsapp, container, false);
        tabLayout = rootView.findViewById(R.id.tablayout);
        viewPager = rootView.findViewById(R.id.viewpager);

        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than to the activity's.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSmoothScrollingEnabled(true);
        return rootView;
    }

    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * Titles are looked up by position, so their order must match getItem and their count must
         * match getCount.
         */
        public String[] titles = {"Video", "Image"};

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            Log.d("hhhhhhhhhh", "getCount");
            // Fixed at two; a larger count would make getItem return null for the extra positions.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Log.d("hhhhhhhhhh", "getPageTitle");
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("hhhhhhhhhh", "getItem");
            switch (position) {
                case 0:
                    return new WpVideoFragment();
                case 1:
                    return new ImageListFragment();
                default:
                    return null;
            }
        }
    }
}
