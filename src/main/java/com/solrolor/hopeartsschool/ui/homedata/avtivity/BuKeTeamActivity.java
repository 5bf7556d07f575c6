/*
 * Shows a paged, pull-to-refresh list of ExaminationNumListResponse items for the logged-in
 * employee; PersonalBuKePresenter loads the items and TeamBuKeAdapter draws them. onViewCreated
 * gives the presenter its parameters with the fixed type "2" and routes the list widget's gestures
 * to the presenter. The presenter answers through setData, the completion methods and
 * displayEmptyPage. The title bar's right button opens a popup with two choices, a date-range
 * picker or a campus picker. A returned range or campus list is stored, passed back through
 * setParams and followed by a refreshLast reload.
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
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.TeamBuKeAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.PersonalBuKePresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalBuKeView;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class BuKeTeamActivity extends BaseActivity<PersonalBuKeView, PersonalBuKePresenter> implements PersonalBuKeView {
    private static final int REQUEST_DATASELECT = 2;
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Filled from the picker's "start" and "end" extras. Both stay null until a date result
     * arrives, so the first load is sent without a range.
     */
    private String start;
    private String end;
    private TeamBuKeAdapter mAdapter;

    /**
     * The context is cast to Activity, so callers must pass an Activity. The launched screen
     * receives an empty Bundle.
     */
    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, BuKeTeamActivity.class, bundle);
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        if (user != null) {
            _presenter.setParams(user.getEmployee_id(), start, end, null, "2");
        }
        // Pull-down maps to refreshLast, scrolling to the end maps to loadMore, and the retry on
        // the error page maps to onRefreshErrorPage.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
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


            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // mAdapter exists only after onInitRecycleview has run, which is why it is checked
                // for null. Clearing it keeps old rows from staying in the list once it turns
                // empty.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView recycleView) {

                initRecycleView(recycleView);
            }
        });
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only Configer.emptyData gets the no-data text. Every other empty state is shown with a
        // null message.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    /**
     * Row clicks go to a listener that does nothing. The LinearLayoutManager defaults to a
     * vertical list on the RecyclerView that the widget supplies.
     */
    private void initRecycleView(RecyclerView mRvCourseDetail) {
        mAdapter = new TeamBuKeAdapter(visitActivity(), new BaseViewHolder.OnItemListener<ExaminationNumListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, ExaminationNumListResponse.ResultBean.DataBean data, int pos) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        mRvCourseDetail.setLayoutManager(layoutManager);
        mRvCourseDetail.setAdapter(mAdapter);
    }


    @Override
    protected PersonalBuKePresenter createPresenterInstance() {
        return new PersonalBuKePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_buke;
    }

    @Override
    public void onRightTextButtonClick(View view) {
        showMarketSelect();
    }

    private SelectPicWindow selectMarketWindow;
    @Bind(R.id.container)
    LinearLayout container;
    /**
     * Campus ids last received through providerCampusDate. They are null until then and are reused
     * when a new date range is applied.
     */
    private List<String> campusId;
    private User user;

    @Override
    public void providerCampusDate(List<String> campus) {
        campusId = campus;
        // Passes the current start and end, so choosing a campus keeps an already chosen date
        // range, then reloads the list.
        _presenter.setParams(user.getEmployee_id(), start, end, campusId, "2");
        _presenter.refreshLast();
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
    public void setData(List<ExaminationNumListResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        recycleEmptypage.reset();
        // True replaces the adapter's rows with data, and false appends data after the existing
        // rows. mAdapter must already have been created by initRecycleView.
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    private void showMarketSelect() {
        // Builds the popup once and reuses it on later clicks. Its two entries are relabelled
        // "时间段" and "校区", and each entry starts one picker.
        if (selectMarketWindow == null) {
            selectMarketWindow = new SelectPicWindow(visitActivity());
            selectMarketWindow.setSelect_picture("时间段");
            selectMarketWindow.setTake_picture("校区");
            selectMarketWindow.setOutsideTouchable(true);
            selectMarketWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    // Starts the campus picker with 3. onActivityResult has no case for 3, so its
                    // switch falls through to default.
                    DailyCampusSelectActivity.startFrom(visitActivity(), 3);
                }

                @Override
                public void onSelectPicture() {
                    // 2 equals REQUEST_DATASELECT, the value onActivityResult matches to read the
                    // returned range.
                    DateSelectDialogActivity.startFrom(visitActivity(), 2);
                }
            });
        }
        selectMarketWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, so the filters and the list stay as they
        // were. A null Intent gives null start and end, which clears the range.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DATASELECT:
                    start = data != null ? data.getStringExtra("start") : null;
                    end = data != null ? data.getStringExtra("end") : null;
                    // The stored campusId list is kept with the new range. refreshLast then
                    // reloads the list.
                    _presenter.setParams(user.getEmployee_id(), start, end, campusId,"2");
                    _presenter.refreshLast();
                    break;
                default:
                    break;
            }
        }
    }
}
