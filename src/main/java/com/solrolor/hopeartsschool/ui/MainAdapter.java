/*
 * Supplies the main screen's four pages (home, data, message, mine) to a ViewPager, building each
 * page fragment from its position. Each fragment built in getItem is also recorded by position, so
 * other code can ask for the instance shown at a position. FragmentPagerAdapter calls getItem only
 * when its FragmentManager has no fragment for that position yet. A fragment the manager reuses
 * therefore never enters the map.
 */
package com.solrolor.hopeartsschool.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.ui.homedata.fragment.DataFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomePageFragment;
import com.solrolor.hopeartsschool.ui.message.fragment.ImFragment;
import com.solrolor.hopeartsschool.ui.mine.fragment.MineFragment;

import java.util.HashMap;
import java.util.Map;

public class MainAdapter extends FragmentPagerAdapter {

    public FragmentManager fm;
    /**
     * Maps a position to the last fragment getItem built for it; a later getItem for the same
     * position replaces the entry.
     */
    Map<Integer, Fragment> map = new HashMap<>();

    public MainAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }


    public Fragment getCurretteFragment(int position) {

        // Returns null for any position getItem has not built, including one whose fragment was
        // reused by the manager.
        if (!map.containsKey(position)) return null;
        return map.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment  fragment = null;
        // A position matching none of the four Index constants leaves the fragment null, and that
        // null is still stored in the map.
        switch (position) {
            case MainActivity.Index.HOME_PAGE:
                fragment = HomePageFragment.newInstance();
                break;
            case MainActivity.Index.DATA:
                fragment = DataFragment.newInstance();
                break;
            case MainActivity.Index.MESSAGE:
                fragment = ImFragment.newInstance();
                break;
            case MainActivity.Index.MINE:
                fragment = MineFragment.newInstance();
                break;
        }
        map.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of Index cases handled in getItem.
        return 4;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passes straight to FragmentPagerAdapter, which reuses an existing fragment by tag and
        // only otherwise calls getItem.
        return super.instantiateItem(container, position);
    }
}
