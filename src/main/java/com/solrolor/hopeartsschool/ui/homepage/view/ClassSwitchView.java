package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of ClassSwitchRecordActivity, as its presenter drives it.
 */
public interface ClassSwitchView extends BaseRecycleEmptypageView<CourseRecordResponse.ResultBean.DataBean> {
    void cancelComplete();
}
