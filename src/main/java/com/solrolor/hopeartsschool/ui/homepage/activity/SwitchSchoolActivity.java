/*
 * Shows a paged, pull-to-refresh list of transfer-to-school entries for the stored employee.
 * onViewCreated gives the presenter the employee id and registers a listener on
 * RecycleviewEmptypage. That listener asks this activity to build the list and forwards refresh,
 * load-more and error-page retry to the presenter. The presenter answers through the
 * SwitchSchoolView methods: setData replaces or appends rows, refreshCompleted and
 * loadMoreCompleted end the loading states, and displayEmptyPage shows an empty page. Tapping a
 * row does nothing.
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
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.SwitchSchoolAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.SwitchSchoolPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.SwitchSchoolView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class SwitchSchoolActivity extends BaseActivity<SwitchSchoolView, SwitchSchoolPresenter> implements SwitchSchoolView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    /**
     * Created only in initRecycleView, from the onInitRecycleview callback. setData assumes it
     * already exists when the presenter delivers rows.
     */
    private SwitchSchoolAdapter mAdapter;

    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch(((Activity) context), SwitchSchoolActivity.class, bundle);
    }

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    private User user;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        user = UserInfoManager.getUser();
        // setParams runs before the listener below is registered, so the employee id is already
        // set for any refresh that listener starts. With no stored user it is skipped.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id());
        }

        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {

            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // onEmpty may arrive before the list has been built, hence the null check.
                // Clearing the adapter removes old rows behind the empty page.
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView rv) {
                initRecycleView(rv);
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
        // Only the no-data kind gets the library's no-data text; every other kind shows the page
        // with no message.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }


    private void initRecycleView(RecyclerView recyclerView) {
        // The item listener body is empty, so tapping a row has no effect.
        mAdapter = new SwitchSchoolAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetTransferToSchoolListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, GetTransferToSchoolListResponse.ResultBean.DataBean data, int pos) {
            }
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected SwitchSchoolPresenter createPresenterInstance() {
        return new SwitchSchoolPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_school;
    }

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
    public void setData(List<GetTransferToSchoolListResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        // The empty-page state is reset first, whichever branch follows.
        recycleEmptypage.reset();
        // When isRefreshLast is true the rows are replaced by data; when false, data is appended
        // after the rows already shown.
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }
}
