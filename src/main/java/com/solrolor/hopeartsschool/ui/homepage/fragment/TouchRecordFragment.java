/*
 * Shows a paged list of contact records for one id in a RecycleviewEmptypage, which can also show
 * empty or error pages. onViewCreated passes the id and the logged-in employee id to
 * TouchRecordPresenter and registers a listener that routes the widget's events. Initializing the
 * RecyclerView builds the adapter, refresh and load-more requests go to the presenter, and an
 * empty state clears the adapter. The presenter answers through setData, refreshCompleted,
 * loadMoreCompleted and displayEmptyPage.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.hopeartsschool.ui.base.BaseLazyFragment;
import com.solrolor.hopeartsschool.ui.homepage.adapter.TouchRecordAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TouchRecordPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TouchRecordView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class TouchRecordFragment extends BaseLazyFragment<TouchRecordView, TouchRecordPresenter> implements TouchRecordView {
    private String displayEmptyTip;
    private String id;
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    TouchRecordAdapter mAdapter;

    @Override
    protected TouchRecordPresenter createPresenterInstance() {
        return new TouchRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_touch_record;
    }

    /**
     * Stores the id under "id", the key onViewCreated reads back.
     */
    public static TouchRecordFragment newInstance(String id) {
        TouchRecordFragment touchRecordFragment = new TouchRecordFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        touchRecordFragment.setArguments(bundle);
        return touchRecordFragment;
    }


    @Override
    protected void onViewCreated() {
        String id=getArguments().getString("id");
        _presenter.setParams(id, UserInfoManager.getUser().getEmployee_id());

        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // The adapter exists only after onInitRecycleview has run, hence the check.
                // Clearing it keeps old rows from showing behind the empty page.
                if(mAdapter!=null){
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
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only the no-data state gets the no-data text as its tip; every other state passes a null
        // tip.
        if(empty.equals(Configer.emptyData)){
            recycleEmptypage.displayEmptyPage(empty, getEmptyTip(), false);
        }else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }

    }

    /**
     * Builds the adapter that setData and onEmpty rely on, so the widget must call
     * onInitRecycleview before the presenter delivers data. The item click handler does nothing.
     */
    private void initRecycleView(RecyclerView recyclerView) {
        mAdapter=new TouchRecordAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetContactRecordResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, GetContactRecordResponse.ResultBean.DataBean data, int pos) {

            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

    }


    @Override
    public void setData(List<GetContactRecordResponse.ResultBean.DataBean> dataList, boolean isRefreshLast) {
        // Each delivery first resets the widget. isRefreshLast then picks the adapter's refresh
        // for a refresh, or addData for a later page.
        recycleEmptypage.reset();
        if(isRefreshLast){
            mAdapter.refresh(dataList);

        }else {
            mAdapter.addData(dataList);

        }

    }

    private String getEmptyTip() {
        // Reads the string resource on each call and keeps the last value in displayEmptyTip.
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }
}
