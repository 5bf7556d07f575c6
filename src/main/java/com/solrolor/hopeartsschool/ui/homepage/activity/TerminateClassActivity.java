/*
 * Shows a pull-to-refresh, paged list of stop-class approval requests for the signed-in employee.
 * The RecycleviewEmptypage listener routes refresh, load-more and error-page retries to the
 * presenter. The presenter answers through setData, refreshCompleted, loadMoreCompleted and
 * displayEmptyPage. The adapter is created only when the widget calls onInitRecycleview, so
 * setData relies on that call having come first. Tapping a row opens the details page in editable
 * mode, and the title bar's right button opens the record list.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.TerminateClassAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TerminateClassPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

/**
 * 停课审核
 */
public class TerminateClassActivity extends BaseActivity<TerminateClassView, TerminateClassPresenter> implements TerminateClassView {
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Read once in onViewCreated. It can be null when no one is signed in, and then the presenter
     * never receives an employee id.
     */
    private User user;
    private TerminateClassAdapter mAdapter;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * bundle carries no extras.
     */
    public static void startFrom(Context context) {
        Bundle b = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, TerminateClassActivity.class, b);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // Without a user, setParams is skipped and the presenter works without an employee id.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id());
        }
        //空页面和上下拉刷新
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // onEmpty may fire before onInitRecycleview, and the null check keeps it from
                // throwing in that case.
                if (mAdapter != null) {
                    //没有数据时清空数据
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView rv_content) {
                initRecycleView(rv_content);
            }

            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onLoadMore() {
                //加载更多数据
                _presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                //刷新数据
                _presenter.refreshLast();
            }
        });
    }

    /**
     * 显示空页面
     */
    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empt) {
        // Only Configer.emptyData shows the no-data text. Every other empty kind passes a null
        // message to the widget.
        if (empt.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empt, TerminateClassActivity.this.getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empt, null, false);
        }

    }

    private void initRecycleView(RecyclerView recyclerView) {
        // A tap passes the row's student_name as the page title and applie_id as the request id,
        // with edit set to true so the details page can approve or reject.
        mAdapter = new TerminateClassAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetApprovalResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View holder, GetApprovalResponse.ResultBean.DataBean item, int position) {
                TerminateClassDatailsActivity.startFrom(visitActivity(),item.student_name,item.applie_id,true);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected TerminateClassPresenter createPresenterInstance() {
        return new TerminateClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terminate_class;
    }

    @Override
    public void onRightTextButtonClick(View v) {
        // The title bar's right-side text button leads to the list of past stop-class records.
        TerminateClassRecordActivity.startFrom(visitActivity());
    }

    @Override
    public void refreshEvent() {
        // An external refresh request reloads the latest page, the same as a pull-down.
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
    public void setData(List<GetApprovalResponse.ResultBean.DataBean> list, boolean initData) {
        // The widget is reset before the data changes. initData true replaces the adapter contents
        // (first page or refresh), and false appends a further page. Both branches need mAdapter
        // to exist already.
        recycleEmptypage.reset();
        //数据刷新
        if (initData) {
            mAdapter.refresh(list);
        } else {
            mAdapter.addData(list);
        }
    }
}
