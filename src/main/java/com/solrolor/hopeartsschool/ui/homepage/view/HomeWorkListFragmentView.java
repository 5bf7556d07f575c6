/*
 * Receives pages of homework rows plus refresh, load-more and delete outcomes. getType returns a
 * value to its caller.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * View of HomeWorkListFragment, as its presenter drives it.
 */
public interface HomeWorkListFragmentView extends IBaseView {
    void refreshVIew();

    void refreshCompleted();

    void loadMoreCompleted();

    void delSuccess();

    void delFail();

    /**
     * The only method here that reports a value back, namely the fragment's Type.
     */
    HomeWorkListFragment.Type getType();

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    /**
     * The boolean comes along with each batch of rows.
     */
    void setData(List<GetHomeworksResponse.ResultBean.DataBean> dataBeens, boolean isRefreshLast);
}
