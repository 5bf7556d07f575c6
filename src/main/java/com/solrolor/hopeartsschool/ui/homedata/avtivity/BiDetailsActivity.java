/*
 * Shows one of three lists chosen by the type extra: revenue amounts, class consumption amounts or
 * enrolment counts, each with a matching title. startFrom passes the type; onViewCreated picks the
 * title, builds the adapter and the list, and calls refreshData. refreshData asks the presenter
 * for the matching list using the current user's employee id. The presenter answers through
 * providerRevenueListResponse with data or through displayEmptyPage, and it can read the type back
 * through providerActivityType. The empty page's refresh action reruns the same request.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.BiDetailsAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.BiDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.BiDetailsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class BiDetailsActivity extends BaseActivity<BiDetailsView,BiDetailsPresenter> implements BiDetailsView{
    /**
     * Values accepted for the type extra; any other value leaves the title null and makes
     * refreshData send no request.
     */
    public static final String RevenueList = "1";
    public static final String ClassConsumptionList = "2";
    public static final String EnrolmentTimeList = "3";

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private BiDetailsAdapter mAdapter;
    private String mActivityType;
    private User user;
    private String title;


    public static void startFrom(Context context,String type){
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        LauncherManager.getLauncher().launch((Activity)context,BiDetailsActivity.class,bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user= UserInfoManager.getUser();
        mActivityType=getIntent().getStringExtra("type");

        // A switch on a String dereferences it, so a null type extra throws here.
        switch (mActivityType){
            case RevenueList:
                title="营收金额";
                break;
            case ClassConsumptionList:
                title="课耗金额";
                break;
            case EnrolmentTimeList:
                title="报名人次";
                break;

        }

        // The adapter receives the title, so it has to be built after the switch.
        mAdapter=new BiDetailsAdapter(this,title);
        titleBar.setCenterTitle(title);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(mAdapter);
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        refreshData();

    }

    /**
     * Each type maps to its own presenter call, and all of them read the stored user, so that user
     * must be non-null.
     */
    public void refreshData() {
        switch (mActivityType){
            case RevenueList:
                _presenter.getRevenueList(user.getEmployee_id());
                break;
            case ClassConsumptionList:
                _presenter.getClassConsumptionList(user.getEmployee_id());
                break;
            case EnrolmentTimeList:
                _presenter.getGetEnrolmentTimeList(user.getEmployee_id());
                break;
        }
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty)
    {
        emptyPage.setVisibility(View.VISIBLE);
        // Only the network-error kind and Configer.emptyData change the page type; any other kind
        // just makes the page visible.
        if (empty == EmptyPageLayout.libNetworkError)
        {
            emptyPage.setEmptyType(empty);
        }
        else if (empty == Configer.emptyData)
        {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }


    @Override
    public void providerRevenueListResponse(List<GetRevenueListResponse.ResultBean> response) {
        mAdapter.setData(response);
    }

    @Override
    public String providerActivityType() {
        // Lets the presenter read which of the three lists this screen shows.
        return mActivityType;
    }

    @Override
    protected BiDetailsPresenter createPresenterInstance() {
        return new BiDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_bidetails;
    }
}
