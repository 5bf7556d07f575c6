/*
 * Provides the two homework list tabs and their pages. Each tab has a text indicator labelled from
 * TABS. Page 0 gets a HomeWorkListFragment of type JinXing and page 1 one of type JieSu. Every
 * fragment created is stored in map by page index, so getActivityFragment can return the fragments
 * made so far.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWorkListPageViewAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    protected static final String[] TABS =new String[]{"进行中","已结束"};
    private Activity mContext;
    private Map<Integer,Fragment> map;
    public HomeWorkListPageViewAdapter(Activity context, FragmentManager fragmentManager) {
        super(fragmentManager);
        mContext = context;
        map=new HashMap<>();
    }

    @Override
    public int getCount() {
        return TABS.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Reuses the indicator view passed in when there is one and inflates a new one otherwise.
        // Either way it sets the tab text and the unselected text colour.
        TextView textView = (TextView) convertView;

        if (textView == null) {
            textView = (TextView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.widget_text_indicator, container, false);
        }

        textView.setText(TABS[position]);
        textView.setTextColor(mContext.getResources().getColor(R.color.hungerMarketingNavBarUnSelectedTextViewColor));
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // A position other than 0 or 1 returns null and records nothing. Each call makes a new
        // fragment and replaces the map entry for its page.
        Fragment fragment= null;
        switch (position) {
            case 0:
                fragment=HomeWorkListFragment.newInstance(HomeWorkListFragment.Type.JinXing);
                map.put(0,fragment);
                break;
            case 1:
                fragment=HomeWorkListFragment.newInstance(HomeWorkListFragment.Type.JieSu);
                map.put(1,fragment);
                break;
            default:
                break;

        }
        return fragment;
    }

    public List<Fragment> getActivityFragment(){
        List<Fragment> list=new ArrayList<>();
        // The order of a HashMap is not defined, so the returned list is not necessarily in tab
        // order. Pages that have not been created yet are not included.
        for (Map.Entry<Integer,Fragment> m:map.entrySet()) {
            if(m.getValue()!=null){
                list.add(m.getValue());
            }
        }
        return list;
    }
}
