package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of MissedLessonListActivity, as its presenter drives it.
 */
public interface MissedLessonListView extends BaseRecycleEmptypageView<MissedListResponse.ResultBean.DataBean> {
    void setTotal(int total);

    void addComplete();
}
