/*
 * First step of campus selection. It asks the presenter for the campuses the current employee may
 * see and shows them in a list. Tapping one opens the branch screen for that campus with the same
 * event type. The presenter answers through providerCampusData, which replaces the list, or
 * through displayEmptyPage. Refreshing the empty page sends the same request again.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.DailyCampusAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.DailyCampusSelectPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.DailyCampusSelectView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * @Description:校区选择
 */
public class DailyCampusSelectActivity extends BaseActivity<DailyCampusSelectView, DailyCampusSelectPresenter> implements DailyCampusSelectView, DailyCampusAdapter.DealWithSelectDataListener {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private DailyCampusAdapter adapter;
    private User user;
    /**
     * Read from the "type" extra, defaulting to 0, and forwarded unchanged to the branch screen.
     */
    private int eventType;

    public static void startFrom(Activity source, int eventType) {
        Intent intent = new Intent(source, DailyCampusSelectActivity.class);
        intent.putExtra("type", eventType);
        LauncherManager.launcher.launch(source, intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Read before refreshData, which needs its employee id.
        user = UserInfoManager.getUser();
        eventType = getIntent().getIntExtra("type",0);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        swipeTarget.setLayoutManager(layoutManager);
        adapter = new DailyCampusAdapter(visitActivity(),new BaseViewHolder.OnItemListener<GetEmpDataAuthCampusResponse.ResultBean.Campus>() {
            @Override
            public void onClick(View view, GetEmpDataAuthCampusResponse.ResultBean.Campus dataBean, int position) {
                // Passes the tapped campus and this screen's event type on to the branch screen.
                DailyBranchCampusSelectActivity.startFrom(visitActivity(), dataBean,eventType);
            }
        });
        swipeTarget.setAdapter(adapter);
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The initial load runs after the adapter and the refresh delegate are set, so a result
        // always has an adapter to fill.
        refreshData();
    }

    public void refreshData() {
        _presenter.getEmpDataAuthCampus(user.getEmployee_id());
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // The page is made visible for any kind. Only a network error or the no-data kind changes
        // its type, and other kinds keep whatever type it had before.
        emptyPage.setVisibility(View.VISIBLE);
        // Matched by reference with ==, whereas the class team screen compares with equals.
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    @Override
    public void providerCampusData(List<GetEmpDataAuthCampusResponse.ResultBean.Campus> response) {
        // Replaces the whole list with the response.
        adapter.refresh(response);
    }

    @Override
    protected DailyCampusSelectPresenter createPresenterInstance() {
        return new DailyCampusSelectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_campus;
    }

    @Override
    public void dealWithData(boolean isAdd, GetEmpDataAuthCampusResponse.ResultBean.Campus dataBean) {

    }


}
