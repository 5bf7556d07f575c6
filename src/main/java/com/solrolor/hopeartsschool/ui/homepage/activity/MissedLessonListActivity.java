/*
 * Shows a paged, pull-to-refresh list of missed-lesson records that the user can tick to schedule
 * make-up lessons. MissedLessonListPresenter loads pages using the parameters given to setParams
 * and pushes them back through setData, setTotal and the empty-page callbacks. The adapter reports
 * each tick to dealWithData, which keeps selectDataList and the 已选择 count in step. Search, filter
 * and make-up planning run as separate screens whose results arrive in onActivityResult: search
 * and filter reset the parameters and refresh, while a plan sends the selected record ids to the
 * presenter, whose addComplete refreshes and so empties the selection.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.MissedLessonListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MissedLessonListPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MissedLessonListView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.ArrayList;
import java.util.List;

//补课数据列表
public class MissedLessonListActivity extends BaseActivity<MissedLessonListView, MissedLessonListPresenter> implements MissedLessonListView, MissedLessonListAdapter.DealWithSelectDataListener {


    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    /**
     * Created in initRecycleView when the empty-page widget initialises its RecyclerView, so
     * setData requires that callback to have run; onEmpty checks for null.
     */
    MissedLessonListAdapter mAdapter;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.clear)
    ImageView clear;
    @Bind(R.id.search_layout)
    FrameLayout searchLayout;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_select_count)
    TextView tvSelectCount;
    @Bind(R.id.bottomNavBar)
    LinearLayout bottomNavBar;
    /**
     * The four filter parameters start null and are only set from the filter screen's result, so
     * the first setParams passes null for each of them.
     */
    private String classId;
    private String typeId;
    private String startDate;
    private String endDate;

    private User user;
    private String displayEmptyTip;
    /**
     * Records ticked in the list, in tick order. The list is created on the first setData, emptied
     * on each refresh, and its ids are sent when a make-up plan is confirmed.
     */
    private List<MissedListResponse.ResultBean.DataBean> selectDataList;
    /**
     * Total record count from the presenter, shown as the denominator of the selection count; for
     * example, 2 ticked of 35 gives 已选择：2/35.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_missed_lesson_list;
    }

    /**
     * Launches without extras or a request code; all state comes from the logged-in user and from
     * later screen results.
     */
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, MissedLessonListActivity.class);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        search.setHint(R.string.student_hint);
        MakeUpStudentFilterActivity.cleanData();
        // Parameters are set here only when a user is logged in; the search text used is whatever
        // the field holds at creation.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id(), search.getText().toString(), typeId, startDate, endDate, classId);
        }
        // The widget drives paging. Its refresh, load-more and error-page gestures call the
        // presenter, which answers through the view methods below.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {

                // Clearing the adapter on an empty state stops rows from a previous query staying
                // visible under the empty page.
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
    protected MissedLessonListPresenter createPresenterInstance() {
        return new MissedLessonListPresenter();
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
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty stats) {
        // Hides the bottom bar so nothing can be confirmed while no rows show; setData makes it
        // visible again when data arrives.
        bottomNavBar.setVisibility(View.GONE);
        // Only the no-data state gets the libEmptyPageNoData tip text; any other state passes null
        // to the widget.
        if (stats.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(stats, getEmptyTip(), false);
        } else {
            recycleEmptypage.displayEmptyPage(stats, null, false);
        }
    }

    @Override
    public void setData(List<MissedListResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        // Every call, refresh or load more, shows the bottom bar; only a refresh empties the selection. Items
        // picked before a further page loads therefore stay counted and submitted.
        recycleEmptypage.reset();
        if (bottomNavBar.getVisibility() == View.GONE) {
            bottomNavBar.setVisibility(View.VISIBLE);
        }
        if (selectDataList == null) {
            selectDataList = new ArrayList<>();
        } else if (isRefreshLast) {
            selectDataList.clear();
        }
        if (isRefreshLast) {
            mAdapter.refresh(data);
            // The count is redrawn here only on refresh; after a load more it keeps its last value
            // until the next tick.
            tvSelectCount.setText("已选择：" + selectDataList.size() + "/" + total);
        } else {
            mAdapter.addData(data);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        // Row clicks do nothing; selection arrives through the DealWithSelectDataListener set
        // below.
        mAdapter = new MissedLessonListAdapter(visitActivity(), new BaseViewHolder.OnItemListener<MissedListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, MissedListResponse.ResultBean.DataBean dataBean, int position) {
            }
        });
        mAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private String getEmptyTip() {
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    public void onTitleIconClick(View view) {
        super.onTitleIconClick(view);
        //补课历史
        MakeUpHistoryActivity.startFrom(visitActivity());
    }

    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        //筛选
        MakeUpStudentFilterActivity.startFrom(visitActivity(), classId, typeId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //搜索学员
        if (requestCode == Constants.RequestCode.SEARCH && resultCode == Constants.RequestCode.SEARCH) {
            String searchName = data.getStringExtra("search_result");
            search.setText(searchName);
            _presenter.setParams(user.getEmployee_id(), searchName, typeId, startDate, endDate, classId);
            _presenter.refreshLast();
        } else if (requestCode == Constants.RequestCode.MAKE_UP_LESSON && resultCode == Constants.RequestCode.MAKE_UP_LESSON) {
            //添加补课计划
            String startDate = data.getStringExtra("start_date");
            String startTime = data.getStringExtra("start_time");
            String endTime = data.getStringExtra("end_time");
            String remark = data.getStringExtra("remark");
            // With nothing selected no request is made; onViewClicked already refuses to open the
            // plan screen in that case.
            if (selectDataList != null && selectDataList.size() > 0) {
                List<String> attendId = new ArrayList<>();
                for (MissedListResponse.ResultBean.DataBean dataBean : selectDataList) {
                    attendId.add(dataBean.id);
                }
                _presenter.addMakeUp(user.getEmployee_id(), attendId, startDate, startTime, endTime, remark);
            }
        } else if (requestCode == Constants.RequestCode.FILTER && resultCode == RESULT_OK) {
            //筛选过滤完毕后的回调
            startDate = data.getStringExtra("start_time");
            endDate = data.getStringExtra("end_time");
            classId = CrmFilterAdapter.getSelectId(MakeUpStudentFilterActivity.classList);
            typeId = CrmFilterAdapter.getSelectId(MakeUpStudentFilterActivity.typeList);
            _presenter.setParams(user.getEmployee_id(), search.getText().toString(), typeId, startDate, endDate, classId);
            _presenter.refreshLast();
        }
    }

    /**
     * 个人列表选中后的回调处理
     */
    @Override
    public void dealWithData(boolean isAdd, MissedListResponse.ResultBean.DataBean dataBean) {
        // Ticks that arrive before the first setData are dropped because the list does not exist
        // yet. List.remove drops the first element equal to dataBean, and the text always shows
        // the current list size.
        if (selectDataList != null) {
            if (isAdd) {
                selectDataList.add(dataBean);
            } else {
                selectDataList.remove(dataBean);
            }
            tvSelectCount.setText("已选择：" + selectDataList.size() + "/" + total);
        }
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void addComplete() {
        // Refreshing leads to setData with isRefreshLast, which empties selectDataList, so the
        // submitted records are no longer counted.
        _presenter.refreshLast();
        showToastMsg("操作成功");
    }

    @OnClick({R.id.tv_confirm, R.id.search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // A tap with no selection only shows a toast; the plan screen opens only once at
                // least one record is ticked.
                if (selectDataList == null || selectDataList.size() == 0) {
                    showToastMsg("请先选择学员");
                } else {
                    //补课计划
                    MakeUpLessonDialogActivityActivity.startFrom(visitActivity());
                }
                break;
            case R.id.search_layout:
                //搜索学员
                SearchActivity.startFrom(visitActivity(), search.getText().toString());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the window each time the screen returns to the foreground, after a dimming such
        // as the one MyStudentFilterActivity.startFrom applies with UUi.becomeDark.
        UUi.becomeNormal(visitActivity());
    }
}
