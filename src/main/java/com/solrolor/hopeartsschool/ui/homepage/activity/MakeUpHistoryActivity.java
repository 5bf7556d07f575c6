/*
 * Shows the make-up history in a pull-to-refresh list with paging and an empty page, filtered by
 * student name, type, class and date range. The presenter keeps the filter through setParams.
 * Refresh, load-more and error-page retry from RecycleviewEmptypage go to the presenter, which
 * answers with setData, the completion callbacks or displayEmptyPage. New search text and filter
 * choices arrive in onActivityResult; each resets the params and calls refreshLast. Class and type
 * ids are read from static lists on MakeUpStudentFilterActivity.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.MakeUpHistoryAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MakeUpHistoryPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpHistoryView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class MakeUpHistoryActivity extends BaseActivity<MakeUpHistoryView, MakeUpHistoryPresenter> implements MakeUpHistoryView {


    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.clear)
    ImageView clear;
    @Bind(R.id.search_layout)
    FrameLayout searchLayout;
    /**
     * Set only in initRecycleView, when the list widget asks for its RecyclerView, so it can be
     * null until then.
     */
    MakeUpHistoryAdapter mAdapter;
    private String displayEmptyTip;
    /**
     * Filter values stay null until the filter screen returns, and they are passed to the
     * presenter as they are.
     */
    private String startDate, endDate, classId, typeId;
    private User user;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, MakeUpHistoryActivity.class);
    }

    @Override
    protected MakeUpHistoryPresenter createPresenterInstance() {
        return new MakeUpHistoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_history;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        search.setHint(R.string.student_hint);
        // Called before any filter result is read, because onActivityResult takes class and type
        // ids from that screen's static lists.
        MakeUpStudentFilterActivity.cleanData();
        // The first params use the search box's current text and the still-null filter values;
        // nothing is set when there is no user.
        if (user != null) {
            _presenter.setParams(user.getEmployee_id(), search.getText().toString(), typeId, startDate, endDate, classId);
        }
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                // mAdapter is only assigned in initRecycleView, so this guards the case where that
                // has not run yet.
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
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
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
        // Only the no-data case gets the no-data text from resources; every other kind passes null
        // for the text.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getEmptyTip(), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    @Override
    public void setData(List<MakeUpHistoryResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        // The widget is reset on every answer before the rows change. When isRefreshLast is true
        // the rows are replaced, as for a refresh; when false, the page is appended, as for load
        // more.
        recycleEmptypage.reset();
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        mAdapter = new MakeUpHistoryAdapter(visitActivity(), new BaseViewHolder.OnItemListener<MakeUpHistoryResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, MakeUpHistoryResponse.ResultBean.DataBean data, int pos) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        // Setup the recycler view
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private String getEmptyTip() {
        // Read from resources on each call; the text is both stored in displayEmptyTip and
        // returned.
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        // Opens the filter screen with the current class and type ids.
        MakeUpStudentFilterActivity.startFrom(visitActivity(), classId, typeId);
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        // The current search text is passed on to the search screen.
        SearchActivity.startFrom(visitActivity(), search.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result puts the returned name in the box and in the params, keeps the other
        // filter values, and then asks the presenter to refresh.
        if (requestCode == Constants.RequestCode.SEARCH && resultCode == Constants.RequestCode.SEARCH) {
            String searchName = data.getStringExtra("search_result");
            search.setText(searchName);
            _presenter.setParams(user.getEmployee_id(), searchName, typeId, startDate, endDate, classId);
            _presenter.refreshLast();
        } else if (requestCode == Constants.RequestCode.FILTER && resultCode == Activity.RESULT_OK) {
            // Filter result: the dates come from the intent, while the class and type ids come
            // from the filter screen's static lists through getSelectId. The current search text
            // is kept.
            startDate = data.getStringExtra("start_time");
            endDate = data.getStringExtra("end_time");
            classId = CrmFilterAdapter.getSelectId(MakeUpStudentFilterActivity.classList);
            typeId = CrmFilterAdapter.getSelectId(MakeUpStudentFilterActivity.typeList);
            _presenter.setParams(user.getEmployee_id(), search.getText().toString(), typeId, startDate, endDate, classId);
            _presenter.refreshLast();
        }
    }
}
