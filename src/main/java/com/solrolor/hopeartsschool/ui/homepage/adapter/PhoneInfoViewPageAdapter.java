/*
 * Supplies one tab and one CustomerRelationFragment page for each parent entry of a clue detail.
 * Each page is built from its parent entry, its position, the clue id and the whole clue, and is
 * kept in a position-keyed map. setSelectFragment uses that map to tell the page at the chosen
 * position to show its default state and every other built page to hide it. Returning
 * POSITION_NONE makes the pager rebuild its pages whenever refresh calls notifyDataSetChanged.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.ui.homepage.fragment.CustomerRelationFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneInfoViewPageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    FragmentManager fragmentManager;
    private Activity mContext;
    ClueDetailResponse.ResultBean.DataBean data;
    /**
     * Holds only the pages already built; building a position again replaces its entry.
     */
    public Map<Integer, CustomerRelationFragment> map = null;
    List<ClueDetailResponse.ResultBean.DataBean.ParentBean> list;

    public PhoneInfoViewPageAdapter(Activity mContext, FragmentManager fragmentManager,
                                    ClueDetailResponse.ResultBean.DataBean dataBean) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.mContext = mContext;
        this.data = dataBean;
        // dataBean and its parent list must be non-null, since getCount reads list.size()
        // directly.
        list = dataBean.parent;
        map = new HashMap<>();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getViewForTab(int i, View confrimView, ViewGroup viewGroup) {
        View view = confrimView;
        if (view == null) {
            // Every tab uses the same inflated layout, and no per-position content is set here.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tab_harvest_guide_blue, viewGroup,
                    false);
        }
        return view;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        CustomerRelationFragment customerRelationFragment = CustomerRelationFragment.newInstance
                (list.get(position), position, data.id, data);
        map.put(position, customerRelationFragment);
        return customerRelationFragment;
    }

    public void setSelectFragment(int position) {
        for (Map.Entry<Integer, CustomerRelationFragment> m : map.entrySet()) {
            // The Integer key is unboxed for the comparison, so exactly one stored page, if any,
            // is shown while all the others are hidden.
            if (m.getKey() == position) {
                m.getValue().showDefault();
            } else {
                m.getValue().hideDefault();
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public void refresh(ClueDetailResponse.ResultBean.DataBean result) {
        // The list and the clue data are replaced, so pages built afterwards get the new data and data.id.
        // The map is not cleared, so fragments from earlier positions stay in it.
        data = result;
        list = result.parent;
        notifyDataSetChanged();
    }
}
