/*
 * Shows a pull-to-refresh, load-more list of homework for the signed-in user, filtered by a Type
 * passed in its arguments. The fragment is the view half of a presenter pair. It calls refreshLast
 * or loadMore with the user's employee and merchant ids, and the presenter answers through
 * setData, displayEmptyPage and the two completion callbacks. Tapping an item opens the homework
 * detail screen with that homework's id and the same type.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkContextActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkListFragmentPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkListFragmentView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class HomeWorkListFragment extends BaseFragment<HomeWorkListFragmentView, HomeWorkListFragmentPresenter> implements HomeWorkListFragmentView, HomeWorkAdapter.OnItemClickListener {

    /**
     * The type goes into the arguments bundle so it survives the fragment being recreated;
     * initViews reads it back.
     */
    public static HomeWorkListFragment newInstance(Type type) {
        HomeWorkListFragment fragment = new HomeWorkListFragment();
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        fragment.setArguments(args);
        return fragment;

    }

    private static final String TYPE = "type";
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerView;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    Type type;


    HomeWorkAdapter mAdapter;

    /**
     * getN returns the code string: "1" for JinXing and "2" for JieSu.
     */
    public enum Type {
        JinXing("1"), JieSu("2");
        String code;

        Type(String code) {
            this.code = code;

        }

        public String getN() {
            return code;
        }
    }

    @Override
    protected HomeWorkListFragmentPresenter createPresenterInstance() {
        return new HomeWorkListFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_work_list;
    }


    private User user;


    /**
     * initViews must run before the first refreshLast, because initViews is where user is loaded;
     * calling the presenter first would dereference a null user.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        _presenter.refreshLast(user.getEmployee_id(), user.getMerchantId());
    }

    private void initViews() {
        // Without arguments type stays null, and getType then returns null.
        if (getArguments() != null) {
            type = (Type) getArguments().getSerializable(TYPE);
        }
        user = UserInfoManager.getUser();
        mAdapter = new HomeWorkAdapter(visitActivity());
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(mAdapter);

        // Swipe-up goes to loadMore and pull-down to refreshLast; each passes the ids of the user
        // loaded above.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadMore(user.getEmployee_id(), user.getMerchantId());
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refreshLast(user.getEmployee_id(), user.getMerchantId());

            }
        });
    }

    @Override
    public void refreshVIew() {
        _presenter.refreshLast(user.getEmployee_id(), user.getMerchantId());
    }


    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreCompleted() {
        try {
            swipeToLoadLayout.setLoadingMore(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delSuccess() {

    }

    @Override
    public void delFail() {

    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
            mAdapter.setData(null);
        }
    }

    @Override
    public void setData(List<GetHomeworksResponse.ResultBean.DataBean> dataBeens, boolean isRefreshLast) {
        // The swipe layout is shown and the empty page hidden before the adapter gets the list;
        // a load-more appends its page to the rows shown.
        displayHasData();
        // Load-more results are appended into the adapter's own allTagList, and that same list is
        // handed back. With 10 rows shown and a page of 5, the adapter gets one list of 15. A
        // refresh, or an adapter with no list yet, replaces the rows with the new page.
        if (!isRefreshLast && mAdapter.allTagList != null) {
            mAdapter.allTagList.addAll(dataBeens);
            dataBeens = mAdapter.allTagList;
        }
        mAdapter.setData(dataBeens);
    }

    private void displayHasData() {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(GetHomeworksResponse.ResultBean.DataBean.HomeworkBean homeworkBean, int section, int position) {
        // section and position are unused; the detail screen gets only the homework id and this
        // list's type.
        HomeWorkContextActivity.startFrom(visitActivity(), homeworkBean.id, type);
    }
}
