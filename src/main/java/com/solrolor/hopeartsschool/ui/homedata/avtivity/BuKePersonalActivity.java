/*
 * Shows a paged list for the current user, with pull to refresh, load more and an empty page,
 * filtered by an optional date range. onViewCreated passes the user's employee id and the range to
 * the presenter, then registers a listener with the RecycleviewEmptypage widget. That widget calls
 * back to build the list and to forward refresh, load more and retry to the presenter. The
 * presenter sends pages through setData, either replacing or appending, and reports completion and
 * empty states through the other view methods. The title bar's right button opens a date picker
 * whose result sets a new range and reloads the list.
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
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.PersonalBukeAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.PersonalBuKePresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalBuKeView;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class BuKePersonalActivity extends BaseActivity<PersonalBuKeView,PersonalBuKePresenter> implements PersonalBuKeView{
    /**
     * Request code for the date picker opened by the right title button; onActivityResult matches
     * on it.
     */
    private static final int REQUEST_DATASELECT=2;

    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    private PersonalBukeAdapter mAdapter;
    private User user;
    /**
     * Date range sent to the presenter; both values stay null until the date picker returns a
     * result.
     */
    private String start;
    private String end;

    public static void startFrom(Context context)
    {
        Bundle bundle=new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, BuKePersonalActivity.class,bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user= UserInfoManager.getUser();
        // Parameters are set only when a user is stored, and start and end are still null at this
        // point.
        if (user!=null){
            _presenter.setParams(user.getEmployee_id(),start,end,null,"1");
        }

        // The widget owns the RecyclerView and calls onInitRecycleview so this activity can attach
        // the adapter. mAdapter stays null until that call, which is why onEmpty checks it.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                if (mAdapter!=null){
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
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // The no-data kind gets the library's no-data text, and any other kind passes null text.
        if (empty.equals(Configer.emptyData))
        {
            recycleEmptypage.displayEmptyPage(empty, getString(R.string.libEmptyPageNoData),
                    false);
        }
        else
        {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    private void initRecycleView(RecyclerView recyclerView){
        // Taps on items do nothing.
        mAdapter=new PersonalBukeAdapter(visitActivity(), new BaseViewHolder.OnItemListener<ExaminationNumListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View v, ExaminationNumListResponse.ResultBean.DataBean data, int pos) {

            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected PersonalBuKePresenter createPresenterInstance() {
        return new PersonalBuKePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_buke;
    }

    @Override
    public void onRightTextButtonClick(View view) {
        DateSelectDialogActivity.startFrom(visitActivity(), REQUEST_DATASELECT);
    }

    /**
     * Campus names are ignored on this screen.
     */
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
    public void setData(List<ExaminationNumListResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        // The widget is reset before each page is applied. isRefreshLast true replaces the list
        // and false appends to it, so a first page of 10 followed by a load-more of 10 shows 20
        // items.
        recycleEmptypage.reset();
        if (isRefreshLast){
            mAdapter.refresh(data);
        }else {
            mAdapter.addData(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode)
        {
            case REQUEST_DATASELECT:
                // The new range replaces the old one, and the remaining arguments are sent again
                // with it. refreshLast must follow setParams so the reload uses the new range.
                start = data.getStringExtra("start");
                end = data.getStringExtra("end");
                _presenter.setParams(user.getEmployee_id(),start,end,null,"1");
                _presenter.refreshLast();
                break;
            default:
                break;
        }
    }
}
