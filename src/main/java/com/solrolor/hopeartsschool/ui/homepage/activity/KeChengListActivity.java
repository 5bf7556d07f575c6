/*
 * Shows a list of goods works fetched by a presenter for the current user and a date filter.
 * refreshData stores the filter and sends the request. The presenter answers through initStudents,
 * which hides the empty page and refills the adapter, or through displayEmptyPage. The title bar's
 * right button opens SelectFilterWindow, which starts one of two filter screens; their results
 * come back in onActivityResult and trigger a new refreshData. Both answers use mAdapter, so
 * onViewCreated builds it before the first request.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.WorkListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.KeChengListPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.KeChengListView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectFilterWindow;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class KeChengListActivity extends BaseActivity<KeChengListView, KeChengListPresenter> implements KeChengListView, WorkListAdapter.DealWithSelectDataListener {

    WorkListAdapter mAdapter;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private User user;
    private SelectFilterWindow selectPicWindow;
    public String checkDataStatus;
    /**
     * These stay null until the first refreshData in onViewCreated sets them to empty strings.
     */
    private String dateType, startDate, endDate;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch(((Activity) context), KeChengListActivity.class);
    }


    @Override
    protected KeChengListPresenter createPresenterInstance() {
        return new KeChengListPresenter();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // A network error keeps the layout's own text. Empty data gets a custom text and clears
        // the adapter so old rows do not stay behind the page. Any other Empty value only makes
        // the page visible.
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
            mAdapter.clean();
        }
    }

    @Override
    public void dealWithData(boolean isAdd, GetGoodsWorkListResponse.ResultBean.GoodsWork data) {
        // An item action opens ReleaseWorkActivity for the chosen work, passing its id, goods id
        // and name; isAdd is not used here.
        ReleaseWorkActivity.startFrom(visitActivity(), data.id, data.goods_id, data.name);
    }

    @Override
    public void initStudents(List<GetGoodsWorkListResponse.ResultBean.GoodsWork> studentEntities) {
        // Hides any error or empty page left from an earlier request before the new rows are
        // shown.
        emptyPage.setVisibility(View.GONE);
        mAdapter.refresh(studentEntities);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_lesson_list;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The user is read once here, and every refreshData call takes its merchant and employee
        // ids from it.
        user = UserInfoManager.getUser();
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        // Setup the recycler view
        recyclerView.setLayoutManager(layoutManager);
        // Row clicks do nothing; item actions reach dealWithData through setListener below.
        mAdapter = new WorkListAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetGoodsWorkListResponse.ResultBean.GoodsWork>() {
            @Override
            public void onClick(View v, GetGoodsWorkListResponse.ResultBean.GoodsWork data, int pos) {
            }
        });
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                // The retry sends the last filter again.
                refreshData(dateType, startDate, endDate);
            }
        });
        // Setup the adapter
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // The first load sends empty strings for all three filter fields, and this also seeds the
        // fields that retry reads back.
        refreshData("", "","");
    }

    public void refreshData(String date_type,String start_date,String end_date) {
        dateType = date_type;
        startDate = start_date;
        endDate = end_date;
        // The fields are written before the request, so a retry after this request fails sends
        // this same filter.
        _presenter.request(user.getMerchantId(), user.getEmployee_id(), date_type,start_date,end_date);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
    }

    private void showSelectFilter() {
        // The window is created once and reused, and its callback is attached only when it is
        // created.
        if (selectPicWindow == null) {
            selectPicWindow = new SelectFilterWindow(KeChengListActivity.this);
            selectPicWindow.setOutsideTouchable(true);
            selectPicWindow.setCallBack(new SelectFilterWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    // Each callback opens one of the two filter screens, and their results are
                    // handled in onActivityResult.
                    WorkLessonFilterActivity.startFrom(visitActivity());
                }

                @Override
                public void onSelectPicture() {
                    WorkLessonTimeFilterActivity.startFrom(visitActivity());
                }
            });
        }
        // Shown at the bottom of the screen, anchored on ll_container, with no offset.
        selectPicWindow.showAtLocation(ll_container, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        showSelectFilter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Status filter: the returned date_status becomes the date type and both dates are
        // cleared; for example, status s leads to refreshData(s, "", "").
        if (requestCode == Constants.RequestCode.FILTER_NOCHANGEDATA && resultCode == Activity.RESULT_OK) {
            checkDataStatus = data.getStringExtra("date_status");
            refreshData(checkDataStatus,"","");
        }else if(requestCode == Constants.RequestCode.FILTER && resultCode == Activity.RESULT_OK) {
            // Time-range filter: the date type is cleared and the returned start and end times are
            // sent.
            String startTime = data.getStringExtra("start_time");
            String end_time = data.getStringExtra("end_time");
            refreshData("",startTime,end_time);
        }
    }


    @Override
    public void addComplete() {
        // Shows a fixed success toast when the presenter reports that an add has finished.
        showToastMsg("操作成功");
    }
}
