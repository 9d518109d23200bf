/*
 * Hosts four fragments in a ViewPager and keeps it in step with a curved bottom bar: choosing a
 * menu item moves the pager, and page changes go to StartPageChangeListener. onCreate also refills
 * the static pageIds list, stores this activity in the static instance field and calls
 * fbAds.fbinter_show before building the views. TabPagerAdapter creates the fragment for each of
 * the four positions.
 */
package com.lanralix.indianvideostatusdownoader.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.akshay.library.CurveBottomBar;
import com.lanralix.indianvideostatusdownoader.R;
import com.lanralix.indianvideostatusdownoader.Utils.fbAds;

import app.callback.StartPageChangeListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ads.DownloadTabsFragment;
import ads.HomeFragment;
import ads.SettingsFragment;
import ads.WhatsAppFragment;

public class StartActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Static and rebuilt in each onCreate with the eight values 2 through 9, so creating the
     * activity again does not add duplicates.
     */
    public static List<Integer> pageIds = new ArrayList<>();
    public CurveBottomBar bottomBar;
    public ViewPager viewPager;
    /**
     * Set in onCreate to the latest created activity; nothing in this class clears it.
     */
    public static StartActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        pageIds = new ArrayList<>();
        for (int i = 2; i <= 9; i++) {
            pageIds.add(i);
        }

        instance = this;

        fbAds.fbinter_show(this);


        bottomBar = (CurveBottomBar) findViewById(R.id.curveBottomBar);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Keeps two pages on each side of the current one alive; e.g. on page 0, pages 1 and 2
        // stay, while page 3's view may be released.
        viewPager.setOffscreenPageLimit(2);


        bottomBar.a(R.menu.bottom_menu);
        // Menu selections arrive in onNavigationItemSelected below, while swipes report through
        // StartPageChangeListener.
        bottomBar.setOnNavigationItemSelectedListener(this);
        viewPager.addOnPageChangeListener(new StartPageChangeListener(this));


    }

    // Bottom bar selection shows the matching page, the reverse of StartPageChangeListener.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home:
                viewPager.setCurrentItem(0);
                return true;
            case R.id.whatsapp:
                viewPager.setCurrentItem(1);
                return true;
            case R.id.download:
                viewPager.setCurrentItem(2);
                return true;
            case R.id.setting:
                viewPager.setCurrentItem(3);
                return true;
        }
        // Any other menu id leaves the page unchanged and returns false, reporting the item as not
        // handled.
        return false;
    }

    /**
     * Supplies the pager's four pages, whose positions 0 to 3 match the bottom bar cases in
     * onNavigationItemSelected.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page count
        @Override
        public int getCount() {
            Log.d("hhhhhhhhhh", "getCount");
            // Must equal the number of cases in getItem, or a position past the last case gets null.
            return 4;
        }

        // fragment for the given page
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // that position yet, so a new fragment is built per position rather than on every page
            // change.
            Log.d("hhhhhhhhhh", "getItem");

            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new WhatsAppFragment();
                case 2:
                    return new DownloadTabsFragment();
                case 3:
                    return new SettingsFragment();
            }
            return null;
        }
    }
}
