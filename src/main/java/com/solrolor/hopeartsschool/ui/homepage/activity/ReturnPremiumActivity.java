/*
 * Shows a paged, pull-to-refresh list of refund entries and opens an entry's details when it is
 * tapped. onViewCreated hands the user's employee id to the presenter and registers a listener on
 * the empty-page wrapper. Through that listener the wrapper asks the activity to build the
 * adapter, and its refresh, load-more and retry gestures become presenter calls. The presenter
 * answers through setData, refreshCompleted, loadMoreCompleted and displayEmptyPage. mAdapter
 * exists only after onInitRecycleview has run, so setData relies on that callback coming first.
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
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ReturnPremiumAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ReturnPremiumPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class ReturnPremiumActivity extends BaseActivity<ReturnPremiumView,ReturnPremiumPresenter>
implements ReturnPremiumView{
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    private ReturnPremiumAdapter mAdapter;
    private User user;

    public static void startFrom(Context context){
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch(((Activity)context),ReturnPremiumActivity.class,bundle);
    }
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user= UserInfoManager.getUser();
        // With no stored user, the presenter is given no employee id at all.
        if (user!=null){
            _presenter.setParams(user.getEmployee_id());
        }
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty emptyType) {
                // mAdapter stays null until onInitRecycleview has run, hence the check before the
                // list is emptied.
                if (mAdapter != null) {
                    // Clearing the data alone does not redraw the list. notifyDataSetChanged makes
                    // the view drop the rows it already shows.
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
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyType) {
        // Only the emptyData case gets the no-data message. Every other empty type is shown with
        // null text, leaving the wrapper's own presentation.
        if (emptyType.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(emptyType, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(emptyType, null, false);
        }
    }
    private void initRecycleView(RecyclerView recyclerView){
        // The tap handler receives the tapped entry. It passes that entry's student_name as the
        // title and its refund_id as the key to the details screen.
        mAdapter=new ReturnPremiumAdapter(visitActivity(), new BaseViewHolder.OnItemListener<RefundListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view,RefundListResponse.ResultBean.DataBean dataBean, int position) {
                ReturnPremiumDatailsActivity.startFrom(visitActivity(),dataBean.student_name,dataBean.refund_id,true);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }
    @Override
    protected ReturnPremiumPresenter createPresenterInstance() {
        return new ReturnPremiumPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_premium;
    }

    /**
     * The right-hand title bar button leads to ReturnPremiumRecordActivity instead of acting on
     * this list.
     */
    @Override
    public void onRightTextButtonClick(View view) {
        ReturnPremiumRecordActivity.startFrom(visitActivity());
    }

    /**
     * Uses the same presenter call as a pull-down refresh, so the reload looks the same as a
     * manual refresh.
     */
    @Override
    public void refreshEvent() {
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
    public void setData(List<RefundListResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        // Resets the wrapper's state before rows change, whatever kind of load produced them.
        recycleEmptypage.reset();
        // A refresh replaces the rows and a load-more appends them. For example, with 10 rows
        // shown, a 10-row page gives 20 rows when isRefreshLast is false and 10 rows when it is
        // true.
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }
}
