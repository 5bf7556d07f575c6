/*
 * Home page that shows the logged-in user's work menu as a grid. onViewCreated asks the presenter
 * for the menu when a user is stored, and the presenter delivers it through initMenu. The first
 * delivery builds the adapter and a three-column layout; later deliveries only swap the data. The
 * root view's visibility follows the user-visible hint.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.adapter.WorkMenuAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomePagePresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomePageView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;

import java.util.ArrayList;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment<HomePageView, HomePagePresenter> implements HomePageView {
    @Bind(R.id.rv_menus)
    RecyclerView rvMenus;


    private WorkMenuAdapter adapter;
    private User user;

    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }


    @Override
    protected HomePagePresenter createPresenterInstance() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = UserInfoManager.getUser();
        // With no stored user no menu request is made, so the list stays empty.
        if (user != null)
            _presenter.getMenu(user.getId(), user.getEmployee_id());
    }

    @Override
    public void updateUserInfo() {
        // Only re-reads the stored user; the menu is not requested again here.
        user = UserInfoManager.getUser();
    }

    @Override
    public void initMenu(ArrayList<MultiItemEntity> menus) {
        // The first delivery creates the adapter and grid. Later ones keep both and replace the
        // data, and every group is expanded again each time.
        if (adapter == null) {
            adapter = new WorkMenuAdapter(menus);
            final GridLayoutManager manager = new GridLayoutManager(visitActivity(), 3);
            // For example, with 3 spans, three type-1 items share one row, while an item of any
            // other type fills a row by itself.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 类型 1 的菜单项占一格，其余占满一行
                    return adapter.getItemViewType(position) == 1 ? 1 : manager.getSpanCount();
                }
            });
            rvMenus.setAdapter(adapter);
            rvMenus.setLayoutManager(manager);
            adapter.expandAll();
        } else {
            adapter.setNewData(menus);
            adapter.expandAll();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only passed to super. A hidden page is set to GONE
        // rather than INVISIBLE, so it takes no space.
        if (getView() != null)
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
    }
}
