/*
 * Supplies two tabs for a customer detail screen, one showing CustomerInformationFragment and one
 * showing TouchRecordFragment, both built from a single ClueDetailResponse result. Each fragment
 * it creates is stored in map by position, so refresh can later push new data into the information
 * page without recreating it.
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
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.ui.homepage.fragment.CustomerInformationFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.TouchRecordFragment;

import java.util.HashMap;
import java.util.Map;

public class CustomerInformationPageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    protected static final String[] TABS = {"基本信息","沟通记录"};

    private Activity mContext;
    private ClueDetailResponse.ResultBean result;
    /**
     * Holds the latest fragment created for each position; getFragmentForPage overwrites the entry
     * whenever that page is requested again.
     */
    public Map<Integer, Fragment> map = null;
    public CustomerInformationPageAdapter(Activity activity, FragmentManager fragmentManager,ClueDetailResponse.ResultBean result) {
        super(fragmentManager);
        this.mContext = activity;
        this.result = result;
        map = new HashMap<>();
    }

    @Override
    public int getCount() {
        return TABS.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused when one is passed in; a new one is inflated only
        // otherwise.
        TextView tab = (TextView) convertView;
        if (tab == null) {
            tab = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.widget_text_indicator, container, false);
        }
        tab.setText(TABS[position]);
        tab.setTextColor(mContext.getResources().getColor(R.color.color_6a6a6a));
        return tab;
    }


    @Override
    public Fragment getFragmentForPage(int position) {
        Fragment fragment = null;
        // Both pages read result.data, so the result passed to the constructor must carry non-null
        // data. Positions other than 0 and 1 return null.
        switch (position){
            case 0:
                fragment = CustomerInformationFragment.newInstance(result.data);
                map.put(0, fragment);
                break;
            case 1:
                fragment = TouchRecordFragment.newInstance(result.data.id);
                map.put(1, fragment);
                break;
        }
        return fragment;
    }

    public void refresh(ClueDetailResponse.ResultBean.DataBean result){
        // Does nothing until page 0 has been created. The stored fragment is cast to
        // CustomerInformationFragment, the type that only position 0 stores.
        if (map.containsKey(0)){
            Fragment fragment =  map.get(0);
            if(fragment != null) {
                ((CustomerInformationFragment) fragment).refresh(result);
            }
        }
    }
}
