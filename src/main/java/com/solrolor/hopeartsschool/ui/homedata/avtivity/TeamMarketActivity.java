/*
 * Lists market records of a chosen kind in a paged, pull-to-refresh list, filtered by a date range
 * and a campus list that the user sets from a bottom popup. The activity keeps the current start,
 * end and campusId in fields and passes all three to PersonalMarketPresenter on every setParams,
 * so changing one filter keeps the other. RecycleviewEmptypage drives list creation, refresh, load
 * more and retry. The presenter answers through setData, refreshCompleted, loadMoreCompleted,
 * displayEmptyPage and providerCampusDate.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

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
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class TeamMarketActivity extends BaseActivity<PersonalMarketView, PersonalMarketPresenter>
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
        LauncherManager.getLauncher().launch((Activity) context, TeamMarketActivity.class, bundle);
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
        // Unless they were set earlier, start, end and campusId are still null here, so the first
        // load has no date or campus filter.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id(), start, end, mActivityType, requestType, campusId);
        }
        // onInitRecycleview builds the adapter, so it can only run after title is set above.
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
                initRecycleView(recyclerView);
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
        // Only the no-data kind gets the library's no-data text, and every other kind is shown
        // with null text.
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
    /**
     * start and end hold the last range returned with RESULT_OK, and campusId holds the last
     * campus list. Each is reused whenever the other filter changes.
     */
    private String start;
    private String end;

    @Override
    protected PersonalMarketPresenter createPresenterInstance() {
        return new PersonalMarketPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_markets;
    }

    /**
     * One request code serves both the date picker and the campus picker, so both results land in
     * the same branch of onActivityResult.
     */
    private static final int REQUEST_DATASELECT = 1;

    @Bind(R.id.container)
    LinearLayout container;
    /**
     * The popup is built on first use and then reused, so its labels and callback are set only
     * once.
     */
    private SelectPicWindow selectMarketWindow;

    @Override
    public void onRightImgButton2Click(View view) {
        showMarketSelect();
    }

    private void showMarketSelect() {
        if (selectMarketWindow == null) {
            selectMarketWindow = new SelectPicWindow(visitActivity());
            // The first label's option opens the date picker through onSelectPicture, and the
            // second label's option opens the campus picker through onTakePicture.
            selectMarketWindow.setSelect_picture("时间段");
            selectMarketWindow.setTake_picture("校区");
            selectMarketWindow.setOutsideTouchable(true);
            selectMarketWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    DailyCampusSelectActivity.startFrom(visitActivity(), REQUEST_DATASELECT);
                }

                @Override
                public void onSelectPicture() {
                    DateSelectDialogActivity.startFrom(visitActivity(), REQUEST_DATASELECT);
                }
            });
        }
        // The popup is shown at the bottom of the window that holds container, with no offset.
        selectMarketWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();
    }

    @Override
    public void setData(List<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        // When isRefreshLast is true the adapter's rows are replaced; when false a loaded page is
        // appended. reset runs first in both cases.
        recycleEmptypage.reset();
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    private List<String> campusId;

    @Override
    public void providerCampusDate(List<String> campus) {
        // Example: after a range is picked, a new campus list arriving here reloads with that same
        // range and the new campuses, because start and end are read from the fields.
        this.campusId = campus;
        _presenter.setParams(user.getEmployee_id(), start, end, mActivityType, requestType, campusId);
        _presenter.refreshLast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current filters and list as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DATASELECT:
                    // the selected range comes back in the result intent
                    start = data != null ? data.getStringExtra("start") : null;
                    end = data != null ? data.getStringExtra("end") : null;
                    _presenter.setParams(user.getEmployee_id(), start, end, mActivityType
                            , requestType, campusId);
                    _presenter.refreshLast();
                    break;
            }
        }
    }
}
