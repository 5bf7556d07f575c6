/*
 * Shows homework lists as pages of a ViewPager under a fixed tab indicator. onViewCreated calls
 * initViews, which links indicator and pager, styles the tabs and installs
 * HomeWorkListPageViewAdapter. The title bar's right text button opens KeChengListActivity.
 * onResume and onActivityResult only defer to the base class.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkListPageViewAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkListPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkListView;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 作业
 */

public class HomeWorkListActivity extends BaseActivity<HomeWorkListView, HomeWorkListPresenter> implements HomeWorkListView {


    public static void startFrom(Context context) {
        // context is cast to Activity, so callers must pass an Activity or a ClassCastException is
        // thrown.
        LauncherManager.getLauncher().launch((Activity) context, HomeWorkListActivity.class);
    }

    @Override
    protected HomeWorkListPresenter createPresenterInstance() {
        return new HomeWorkListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_list;
    }

    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.fixedIndicatorView)
    FixedIndicatorView indicator;
    @Bind(R.id.indicatorPager)
    ViewPager indicatorPager;

    private HomeWorkListPageViewAdapter homeWorkListPageViewAdapter;
    private IndicatorViewPager indicatorViewPager;


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initViews();
    }

    private void initViews() {
        // Needs both bound views, so it must run after binding. onViewCreated calls it after
        // super.onViewCreated.
        indicatorViewPager = new IndicatorViewPager(indicator, indicatorPager);
        // Tab underline in the green #29BB9C, height 5, matching the selected tab text color.
        indicator.setScrollBar(new ColorBar(visitActivity(), Color.parseColor("#29BB9C"), 5));
        // Keeps up to three neighbouring pages alive, so switching tabs nearby does not rebuild
        // them.
        indicatorViewPager.setPageOffscreenLimit(3);
        // Selected tabs grow to 12 × 1.2 = 14.4 and turn green; unselected tabs stay 12 in the
        // 666666 grey.
        float unSelectedSize = 12;  float SelectedSize = 12 * 1.2f;
        indicatorViewPager.setIndicatorOnTransitionListener(new
                OnTransitionTextListener().
                setColor(Color.parseColor("#29BB9C"),
                        getResources().getColor(R.color.color_666666)).
                setSize(SelectedSize, unSelectedSize));
        // Given this activity's support fragment manager, so the page fragments are owned by this
        // activity.
        homeWorkListPageViewAdapter = new HomeWorkListPageViewAdapter(this, getSupportFragmentManager());
        indicatorViewPager.setAdapter(homeWorkListPageViewAdapter);
    }
    @Override
    public void onRightTextButtonClick(View v) {
        super.onRightTextButtonClick(v);
        // The right text button in the title bar opens the course list after the base handling
        // runs.
        KeChengListActivity.startFrom(visitActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
