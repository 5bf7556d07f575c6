/*
 * Shows the current user's team members in a checkable list and sends the chosen employee ids to
 * whoever listens on the RxBus. On creation it wires the adapter and an empty-page retry hook,
 * then asks MarkerUserPresenter for the members. The presenter answers through providerMarketUser
 * with rows or through displayEmptyPage. Tapping the title bar's right text button collects the
 * checked rows, posts a CheckUserEvent tagged with the launch type and closes the screen.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.event.CheckUserEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.MarketUserCheckAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.MarkerUserPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.MarketUserView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketUserCheckActivity extends BaseActivity<MarketUserView, MarkerUserPresenter> implements MarketUserView {
    public static final int Market = 1;
    public static final int Education = 2;

    /**
     * The caller's kind, Market or Education, travels in the "type" extra. context must be an
     * Activity, because it is cast before launching.
     */
    public static void startFrom(Context context, int activityModel) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", activityModel);
        LauncherManager.getLauncher().launch((Activity) context, MarketUserCheckActivity.class, bundle);
    }

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private MarketUserCheckAdapter mAdapter;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // A missing extra yields 0, which matches neither Market nor Education, and that 0 is
        // still forwarded in the posted event.
        activityType = getIntent().getIntExtra("type", 0);
        mAdapter = new MarketUserCheckAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setAdapter(mAdapter);

        // The empty page's retry runs the same request as the first load.
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        refreshData();
    }

    private int activityType;//市场1，教务2

    public void refreshData() {
        // The request always uses the logged-in user's employee id, so the list holds that user's
        // team.
        _presenter.getMarketBriefingTeamEmp(UserInfoManager.getUser().getEmployee_id());
    }

    @Override
    protected MarkerUserPresenter createPresenterInstance() {
        return new MarkerUserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_markets_user;
    }

    @Override
    public void providerMarketUser(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> response) {
        mAdapter.setData(response);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // Any other empty kind only makes the page visible and keeps whatever type it already
        // showed.
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }
    @Override
    public void onRightTextButtonClick(View view) {
        List<String> userIds=new ArrayList<>();
        // Example: with three listed users where only the second is checked, userIds holds that
        // one employee_id. With none checked, an empty list is posted.
        for (GetMarketBriefingTeamEmpResponse.ResultBean.DataBean user : mAdapter.getUsers()) {
            if (user.checked){
                userIds.add(user.employee_id);
            }
        }
        // activityType goes with the ids so that a receiver can tell the two launch kinds apart.
        RxBus.post(new CheckUserEvent(userIds,activityType));
        finish();
    }

}
