/*
 * Shows a paged, pull-to-refresh list of ClassStudentNumListResponse items for the logged-in
 * employee; PersonalEduClassPresenter loads them with the fixed type "1" and
 * PersonalEduClassAdapter draws them. onViewCreated gives the presenter its parameters and routes
 * the list widget's refresh, load-more and retry gestures to it. The presenter answers through
 * setData, the completion methods and displayEmptyPage. The title bar's right button opens only
 * the date-range picker, whose result sets a new range and reloads the list. Both setParams calls
 * pass null as the campus argument.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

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
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.PersonalEduClassAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.PersonalEduClassPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalEduClassView;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class ClassEducationPersonalActivity extends BaseActivity<PersonalEduClassView, PersonalEduClassPresenter> implements PersonalEduClassView {
    /**
     * onActivityResult matches this value. onRightTextButtonClick starts the picker with the same
     * value, 1.
     */
    private static final int REQUEST_DATASELECT = 1;
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Both stay null until a date result arrives, so the first load is sent without a range.
     */
    private String start;
    private String end;
    private PersonalEduClassAdapter mAdapter;
    private User user;

    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, ClassEducationPersonalActivity.class, bundle);
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        if (user != null) {
            _presenter.setParams(user.getEmployee_id(), start, end, null, "1");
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
                // mAdapter is null until onInitRecycleview has built it. Clearing it keeps old
                // rows out of view once the list turns empty.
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
        mAdapter = new PersonalEduClassAdapter(visitActivity(), new BaseViewHolder.OnItemListener<ClassStudentNumListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, ClassStudentNumListResponse.ResultBean.DataBean data, int pos) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        mRvCourseDetail.setLayoutManager(layoutManager);
        mRvCourseDetail.setAdapter(mAdapter);
    }


    @Override
    protected PersonalEduClassPresenter createPresenterInstance() {
        return new PersonalEduClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_edu_class;
    }

    @Override
    public void onRightTextButtonClick(View view) {
        DateSelectDialogActivity.startFrom(visitActivity(),1);

    }

    @Override
    public void providerCampusDate(List<String> campus) {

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
    public void setData(List<ClassStudentNumListResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        recycleEmptypage.reset();
        // True replaces the adapter's rows with data, and false appends data after the existing
        // rows. mAdapter must already have been created by initRecycleView.
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DATASELECT:
                    // A null Intent gives null start and end, which clears the range. A cancelled
                    // picker skips this block and keeps the old range.
                    start = data != null ? data.getStringExtra("start") : null;
                    end = data != null ? data.getStringExtra("end") : null;
                    // The campus argument stays null here as well. The new range takes effect with
                    // the refreshLast call that follows.
                    _presenter.setParams(user.getEmployee_id(), start, end, null,"1");
                    _presenter.refreshLast();
                    break;
                default:
                    break;
            }
        }
    }
}
