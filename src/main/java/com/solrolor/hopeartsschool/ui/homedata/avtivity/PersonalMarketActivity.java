/*
 * Lists one employee's market records of a chosen kind in a paged, pull-to-refresh list, with an
 * optional date range picked from a dialog. The launch extras set the record kind, which picks the
 * title, and a request remark, and both go to PersonalMarketPresenter through setParams.
 * RecycleviewEmptypage owns the list: it calls back here to build the adapter and to refresh, load
 * more or retry. The presenter answers through setData, refreshCompleted, loadMoreCompleted and
 * displayEmptyPage. Picking a date range resets the params and reloads the list.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.PersonalMarketAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.PersonalMarketPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalMarketView;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class PersonalMarketActivity extends BaseActivity<PersonalMarketView, PersonalMarketPresenter>
        implements PersonalMarketView {
    /**
     * These are the values of the "type" extra, and each one picks the title shown in the title
     * bar and given to the adapter.
     */
    public static final String PaiDan = "1";
    public static final String YouXianDianHua = "2";
    public static final String ChengJiao = "3";
    private String mActivityType;
    private String requestType;
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * type should be one of PaiDan, YouXianDianHua or ChengJiao, and requestType is stored under
     * the "remark" key. context is cast to Activity.
     */
    public static void startFrom(Context context, String type, String requestType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("remark", requestType);
        LauncherManager.getLauncher().launch((Activity) context, PersonalMarketActivity.class, bundle);
    }

    private String title;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        mActivityType = getIntent().getStringExtra("type");
        requestType = getIntent().getStringExtra("remark");
        // Any other type leaves title null for both the title bar and the adapter.
        switch (mActivityType) {
            case PaiDan:
                title = "派单时间";
                break;
            case YouXianDianHua:
                title = "联系时间";
                break;
            case ChengJiao:
                title = "成交时间";
                break;
        }
        titleBar.setCenterTitle(title);
        // With no logged-in user no params are set here. Otherwise the first range is two empty
        // strings and the campus filter is null.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id(), "", "", mActivityType, requestType, null);
        }
        // The adapter is created only when this listener's onInitRecycleview runs, and that can
        // only happen after title is set above, so the adapter gets the final title.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // onEmpty may arrive before any adapter exists, hence the null check.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView recyclerView) {
                PersonalMarketActivity.this.initRecycleView(recyclerView);
            }

            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onLoadMore() {
                _presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                _presenter.refreshLast();
            }
        });
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only the no-data kind gets the library's no-data text. Every other kind, such as a
        // network error, is shown with null text.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        // Row taps do nothing here, and the screen title is handed to the adapter.
        mAdapter = new PersonalMarketAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean data, int pos) {
            }
        }, title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private PersonalMarketAdapter mAdapter;
    private User user;

    @Override
    protected PersonalMarketPresenter createPresenterInstance() {
        return new PersonalMarketPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_markets;
    }

    /**
     * Campus data is not applied on this screen, and every setParams call here passes null for the
     * campus filter.
     */
    @Override
    public void providerCampusDate(List<String> campus) {

    }

    private static final int REQUEST_DATASELECT = 1;

    /**
     * Opens the date picker, whose answer comes back in onActivityResult under REQUEST_DATASELECT.
     */
    @Override
    public void onRightTextButtonClick(View view) {
        DateSelectDialogActivity.startFrom(visitActivity(), REQUEST_DATASELECT);
    }

    @Override
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();
    }

    /**
     * When isRefreshLast is true the adapter's rows are replaced; when false a loaded page is
     * appended. reset runs first in both cases. Example: a refresh with 10 rows followed by a load
     * more with 10 leaves 20 rows.
     */
    @Override
    public void setData(List<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        recycleEmptypage.reset();
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current params and list as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DATASELECT:
                    // the selected range comes back in the result intent
                    String start = data != null ? data.getStringExtra("start") : null;
                    String end = data != null ? data.getStringExtra("end") : null;
                    // start and end are locals, so the activity keeps no copy of the range, and
                    // each pick passes a new range through setParams before the reload.
                    _presenter.setParams(user.getEmployee_id(), start, end, mActivityType
                            , requestType, null);
                    _presenter.refreshLast();
                    break;
            }
        }
    }
}
