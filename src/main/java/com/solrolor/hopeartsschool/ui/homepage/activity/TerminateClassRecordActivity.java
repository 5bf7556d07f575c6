/*
 * Shows a paged list of terminate-class approval records for the logged-in employee and opens a
 * detail screen for a tapped record. onViewCreated gives the employee id to the presenter and
 * registers a listener on the RecycleviewEmptypage wrapper, whose callbacks build the list or
 * forward refresh, load-more and error-retry requests to the presenter. The presenter answers
 * through the view methods: setData fills the adapter, refreshCompleted and loadMoreCompleted stop
 * the wrapper's indicators, and displayEmptyPage shows an empty or error state.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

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
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.TerminateClassRecordAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TerminateClassRecordPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassRecordView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

/**
 * 退课记录
 */
public class TerminateClassRecordActivity extends BaseActivity<TerminateClassRecordView, TerminateClassRecordPresenter> implements TerminateClassRecordView {


    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    private TerminateClassRecordAdapter mAdapter;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    private User user;

    /**
     * The context is cast to Activity unconditionally, so any other context type throws
     * ClassCastException.
     */
    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, TerminateClassRecordActivity.class, bundle);
    }

    /**
     * Starts the screen through launchExit with a plain Intent, not the bundle-based launch used
     * by startFrom.
     */
    public static void startExitFrom(Activity context) {
        Intent intent = new Intent(context, TerminateClassRecordActivity.class);
        LauncherManager.launcher.launchExit(context, intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // setParams is skipped when no user is stored, so the presenter gets no employee id from
        // this screen.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id());
        }
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty emptyMode) {
                // The adapter only exists after onInitRecycleview has run, so an empty state
                // reported earlier clears nothing.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView swipeTarget) {

                initRecycleView(swipeTarget);
            }

            /**
             * 刷新错误页面
             */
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
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyMode) {
        // Only the no-data mode gets the no-data message text; every other mode passes a null
        // message.
        if (emptyMode.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(emptyMode, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(emptyMode, null, false);
        }
    }

    private void initRecycleView(RecyclerView swipeTarget) {

        // Tapping a record opens the terminate-class detail screen with that record's student_name
        // and applie_id, and false as the third argument.
        mAdapter = new TerminateClassRecordAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetApprovalRecordResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, GetApprovalRecordResponse.ResultBean.DataBean t, int position) {
                TerminateClassDatailsActivity.startFrom(visitActivity(), t.student_name, t.applie_id, false);
            }

        });
        // A LinearLayoutManager with its defaults lays the records out as a single vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity());
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    protected TerminateClassRecordPresenter createPresenterInstance() {
        return new TerminateClassRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terminate_class_record;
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
    public void setData(List<GetApprovalRecordResponse.ResultBean.DataBean> msgEntities, boolean isRefresh) {

        // The wrapper is reset before the adapter changes, on both a refresh and a further page.
        recycleEmptypage.reset();
        // A refresh replaces the whole list and returns; otherwise the page is appended, e.g. 10
        // rows shown plus a page of 10 gives 20.
        if (isRefresh) {
            mAdapter.refresh(msgEntities);
            return;
        }
        mAdapter.addData(msgEntities);
    }
}
