/*
 * Supplies the two tabs and their pages for an indicator view pager, each page being a
 * HomeWorkStudentFragment for the homework id given at construction. Both the second tab's label
 * and its fragment depend on the list type passed in, so label and page stay in step. Each page
 * the pager asks for is recorded in a position-keyed map, which getActivityFragment reads to hand
 * the caller the pages built so far.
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
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkStudentFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWorkStudentPageViewAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    /**
     * The second entry holds two labels joined by a comma; getViewForTab splits it and shows one
     * of them depending on mType.
     */
    protected static final String[] TABS = new String[]{"已提交", "未提交,未完成"};
    private Activity mContext;
    private String mHomeWorkId;
    /**
     * Last fragment built for each position, filled only as getFragmentForPage is called; a later
     * call for the same position replaces the entry.
     */
    private Map<Integer, Fragment> map;
    private HomeWorkListFragment.Type mType;

    public HomeWorkStudentPageViewAdapter(Activity mContext, FragmentManager fragmentManager, String homeWorkId, HomeWorkListFragment.Type type) {
        super(fragmentManager);
        this.mContext = mContext;
        this.mHomeWorkId = homeWorkId;
        map = new HashMap<>();
        this.mType = type;
    }


    @Override
    public int getCount() {
        // Two pages, so the pager requests positions 0 and 1 only.
        return TABS.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // A new indicator label is inflated only when there is no recycled view to reuse.
            textView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.widget_text_indicator, container, false);
        }
        if (position == 1) {
            // Splitting at the comma gives t[0] for in-progress lists and t[1] for ended ones; for
            // any other type a recycled label keeps whatever text it had.
            String[] t = TABS[position].split(",");
            switch (mType) {
                case JinXing://进行中
                    textView.setText(t[0]);
                    break;
                case JieSu://结束
                    textView.setText(t[1]);
                    break;
            }
        } else {
            textView.setText(TABS[position]);
        }

        // Every tab starts in the unselected colour; nothing here sets a selected colour.
        textView.setTextColor(mContext.getResources().getColor(R.color.hungerMarketingNavBarUnSelectedTextViewColor));
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = HomeWorkStudentFragment.newInstance(HomeWorkStudentFragment.Type.Tijiao, mHomeWorkId);
                map.put(0, fragment);
                break;
            case 1:
                // Matches the tab label: the not-submitted list while in progress, the
                // not-completed list once ended; any other type leaves fragment null, and that
                // null is stored in the map.
                switch (mType) {
                    case JinXing://进行中
                        fragment = HomeWorkStudentFragment.newInstance(HomeWorkStudentFragment.Type.WeiTijiao, mHomeWorkId);
                        break;
                    case JieSu://结束
                        fragment = HomeWorkStudentFragment.newInstance(HomeWorkStudentFragment.Type.WeiWanCheng, mHomeWorkId);
                        break;
                }
                map.put(1, fragment);
                break;
            case 2:
                fragment = HomeWorkStudentFragment.newInstance(HomeWorkStudentFragment.Type.DianPing, mHomeWorkId);
                map.put(2, fragment);
                break;
        }
        return fragment;
    }

    /**
     * Collects the fragments created so far and skips null entries; the order follows HashMap
     * iteration, not page order.
     */
    public List<Fragment> getActivityFragment() {
        List<Fragment> list = new ArrayList<>();
        for (Map.Entry<Integer, Fragment> m : map.entrySet()) {
            if (m.getValue() != null) {
                list.add(m.getValue());
            }
        }
        return list;
    }
}
