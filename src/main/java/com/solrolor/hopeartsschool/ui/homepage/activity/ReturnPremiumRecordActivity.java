/*
 * Lists refund records with pull-to-refresh and paging through a RecycleviewEmptypage, whose
 * listener forwards refresh, load-more and retry requests to the presenter. The presenter answers
 * through setData, refreshCompleted, loadMoreCompleted and displayEmptyPage. Tapping a row opens
 * the details screen in read-only mode. The adapter is created only when the widget calls
 * onInitRecycleview, so data can be shown only after that callback.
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
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ReturnPremiumRecordAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ReturnPremiumRecordPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumRecordView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class ReturnPremiumRecordActivity extends BaseActivity<ReturnPremiumRecordView, ReturnPremiumRecordPresenter> implements ReturnPremiumRecordView {


    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    private ReturnPremiumRecordAdapter mAdapter;
    private User user;

    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, ReturnPremiumRecordActivity.class, bundle);
    }

    /**
     * Unlike startFrom, this builds an Intent directly and hands it to launchExit on the static
     * launcher field instead of going through getLauncher().
     */
    public static void startExitFrom(Activity context) {
        Intent intent = new Intent(context, ReturnPremiumRecordActivity.class);
        LauncherManager.launcher.launchExit(context, intent);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_return_premium_record;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // Without a user the presenter gets no employee id, but the list is still set up.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id());
        }
        // Every list event from the widget reaches the presenter through this listener; the
        // activity itself starts no request here.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty type) {
                // The adapter may not exist yet if the widget reports empty before
                // onInitRecycleview, hence the null check.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView recycleView) {
                initRecycleView(recycleView);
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
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyType) {
        // Only the no-data state gets the no-data message; other states pass null text to the
        // widget.
        if (emptyType.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(emptyType, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(emptyType, null, false);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        mAdapter = new ReturnPremiumRecordAdapter(visitActivity(), new BaseViewHolder.OnItemListener<RefundListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, RefundListResponse.ResultBean.DataBean data, int pos) {
                // Passes false for edit, so the details screen opened from this list never shows
                // agree/refuse, and the student name becomes its title.
                ReturnPremiumDatailsActivity.startFrom(visitActivity(), data.student_name, data.refund_id, false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected ReturnPremiumRecordPresenter createPresenterInstance() {
        return new ReturnPremiumRecordPresenter();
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
    public void setData(List<RefundListResponse.ResultBean.DataBean> response, boolean isRefreshLast) {
        // reset runs first so an empty or error page is cleared before rows show. isRefreshLast
        // true replaces the rows, and false appends a loaded page. mAdapter must already exist, so
        // this relies on onInitRecycleview having run.
        recycleEmptypage.reset();
        if (isRefreshLast) {
            mAdapter.refresh(response);
        } else {
            mAdapter.addData(response);
        }
    }

}
