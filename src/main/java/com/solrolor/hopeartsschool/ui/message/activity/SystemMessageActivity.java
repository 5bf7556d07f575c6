/*
 * Lists system messages in a pull-to-refresh view that can also show an empty or error page. The
 * widget's listener forwards refresh, load-more and error-page retry to the presenter, and the
 * presenter answers through setData, refreshCompleted, loadMoreCompleted, displayEmptyPage and
 * deleteMessage. The adapter is built only when the widget calls onInitRecycleview, which is why
 * mAdapter is checked for null before use in some callbacks. Tapping a message opens the
 * attendance screen for certain push types.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.SystemMessageAdapter;
import com.solrolor.hopeartsschool.ui.message.presenter.SystemMessagePresenter;
import com.solrolor.hopeartsschool.ui.message.view.SystemMessageView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseActivity<SystemMessageView, SystemMessagePresenter> implements
        SystemMessageView {

    /**
     * Created in initRecycleView; stays null until the widget calls onInitRecycleview.
     */
    SystemMessageAdapter mAdapter;
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;

    /**
     * Current user from UserInfoManager; when it is null the presenter is given no user id.
     */
    private User user;
    private String displayEmptyTip;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, SystemMessageActivity.class);
    }

    @Override
    protected SystemMessagePresenter createPresenterInstance() {
        return new SystemMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        if (user != null) {
            _presenter.setUser_id(user.getId());
        }
        // Wires the widget's callbacks to the presenter; onEmpty clears existing rows so old
        // messages do not stay in the adapter behind the empty page.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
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
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // Only the no-data state gets the no-data tip text; every other empty state is shown with
        // a null tip.
        if (empty.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(empty, getEmptyTip(), false);
        } else {
            recycleEmptypage.displayEmptyPage(empty, null, false);
        }
    }

    @Override
    public void setData(List<GetSystemMessageResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
        // The widget is reset first, leaving any empty page; then isRefreshLast true replaces all
        // rows with data, while false appends data as the next page.
        recycleEmptypage.reset();
        if (isRefreshLast) {
            mAdapter.refresh(data);
        } else {
            mAdapter.addData(data);
        }
    }

    /**
     * init recycle view
     * @param recyclerView
     */
    private void initRecycleView(RecyclerView recyclerView) {
        mAdapter = new SystemMessageAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetSystemMessageResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, GetSystemMessageResponse.ResultBean.DataBean data, int pos) {
                // push_type "1" and "2" both open AttendanceActivity with "1"; "3" and any other
                // value do nothing.
                switch (data.push_type) {
                    case "1":
                        AttendanceActivity.startFrom(visitActivity(),"1");
                        break;
                    case "2":
                        AttendanceActivity.startFrom(visitActivity(),"1");
                        break;
                    case "3":
                        break;
                }
            }
        }, _presenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private String getEmptyTip() {
        // Loads the tip from resources on each call and keeps the latest value in displayEmptyTip.
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    public void deleteMessage(int pos) {
        if (mAdapter != null) {
            // After row pos is removed, an empty list switches to the no-data page; for example
            // deleting the only message left shows the tip.
            mAdapter.deleteItem(pos);
            if (mAdapter.getItemCount() == 0) {
                recycleEmptypage.displayEmptyPage(Configer.emptyData, getEmptyTip(), false);
            }
        }
    }

}
