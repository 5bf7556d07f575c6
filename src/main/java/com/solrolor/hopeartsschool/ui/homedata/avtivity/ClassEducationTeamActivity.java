/*
 * Shows a paged list of per-class figures for the logged-in employee, which the user can filter by
 * date range and by campus. The presenter keeps the query parameters. Each filter change calls
 * setParams with the full set (employee id, start, end, campus ids, "2") and then refreshLast. The
 * list widget's listener passes refresh and load-more gestures to the presenter. The presenter
 * answers through setData, refreshCompleted, loadMoreCompleted and displayEmptyPage. The title
 * bar's right button opens a bottom popup. Its date choice returns through onActivityResult, and
 * campus ids arrive through providerCampusDate.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.TeamEduClassAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.PersonalEduClassPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalEduClassView;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

/**
 * @Description:人员-教职工-班级教研
 */
public class ClassEducationTeamActivity extends BaseActivity<PersonalEduClassView, PersonalEduClassPresenter> implements PersonalEduClassView {
    /**
     * Request code passed to the date screen and matched in onActivityResult. The campus screen is
     * started with event type 3 instead, which is not a request code.
     */
    private static final int REQUEST_DATASELECT = 2;
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.container)
    LinearLayout container;
    private SelectPicWindow selectMarketWindow;
    /**
     * Null until providerCampusDate runs, so the first setParams call sends no campus filter.
     */
    private List<String> campusId;
    /**
     * start and end stay null until a date result arrives, so the first query has no range.
     */
    private String start;
    private String end;
    private TeamEduClassAdapter mAdapter;
    /**
     * Read once in onViewCreated. Its employee id is the first parameter of each setParams call.
     */
    private User user;

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException. The bundle carries no extras.
     */
    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, ClassEducationTeamActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // With no stored user, no parameters are set here.
        if (user != null){
            _presenter.setParams(user.getEmployee_id(), start, end, null,"2");
        }

        // mAdapter is created only once the widget calls onInitRecycleview, which is why onEmpty
        // checks it for null before clearing the rows.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                if (mAdapter != null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView swipeTarget) {
                initRecycleView(swipeTarget);
            }

            @Override
            public void onEmptyPageRefresh() {
                // Retry requested from the empty or error page.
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
        // Only the no-data kind gets the "no data" string. Every other kind, such as a network
        // error, is passed a null text.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    /**
     * The item listener is empty, so tapping a row does nothing.
     */
    private void initRecycleView(RecyclerView recyclerView) {
        mAdapter = new TeamEduClassAdapter(visitActivity(), new BaseViewHolder.OnItemListener<ClassStudentNumListResponse.ResultBean.DataBean>() {

            @Override
            public void onClick(View view, ClassStudentNumListResponse.ResultBean.DataBean dataBean, int position) {

            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected PersonalEduClassPresenter createPresenterInstance() {
        return new PersonalEduClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_edu_class;
    }

    @Override
    public void onRightTextButtonClick(View view) {
        showMarketSelect();
    }

    /**
     * Replaces the campus ids but keeps the current start and end, then reloads from the first
     * page. For example, after a range has been picked, choosing campuses still queries within
     * that range.
     */
    @Override
    public void providerCampusDate(List<String> response) {
        this.campusId = response;
        _presenter.setParams(user.getEmployee_id(), start, end, campusId,"2");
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
    public void setData(List<ClassStudentNumListResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        // reset is called before both branches. When isRefreshLast is true the adapter contents
        // are replaced; otherwise the page is appended after the existing rows.
        recycleEmptypage.reset();
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    /**
     * The popup is built on the first click and reused afterwards. The slot labelled 时间段 (time
     * period) opens the date dialog for a result. The slot labelled 校区 (campus) opens campus
     * selection with event type 3.
     */
    private void showMarketSelect() {
        if (selectMarketWindow == null) {
            selectMarketWindow = new SelectPicWindow(visitActivity());
            selectMarketWindow.setSelect_picture("时间段");
            selectMarketWindow.setTake_picture("校区");
            selectMarketWindow.setOutsideTouchable(true);
            selectMarketWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    DailyCampusSelectActivity.startFrom(visitActivity(), 3);
                }

                @Override
                public void onSelectPicture() {
                    DateSelectDialogActivity.startFrom(visitActivity(), REQUEST_DATASELECT);
                }
            });
        }
        // Shown anchored to the bottom of the root container.
        selectMarketWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, and the stored filters stay as they were.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_DATASELECT: //时间段
                // A null intent sets both start and end to null, which drops the date range from
                // the next query.
                start = data != null ? data.getStringExtra("start") : null;
                end = data != null ? data.getStringExtra("end") : null;

                // A new range keeps the stored campus ids. refreshLast then reloads with the new
                // parameters.
                _presenter.setParams(user.getEmployee_id(), start, end, campusId,"2");
                _presenter.refreshLast();
                break;

            default:
                break;
        }
    }
}
