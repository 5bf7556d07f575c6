/*
 * Inherits the list and empty-page handling for audition-class rows. It adds two lesson callbacks,
 * and each one also receives a class name.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

/**
 * View of AuditionClassActivity, as its presenter drives it.
 */
public interface AuditionClassView extends BaseRecycleEmptypageView<GetAuditionClassResponse.ResultBean.DataBean> {
    void initAuditionLesson(List<GetAuditionLessonResponse.ResultBean.DataBean> dataList, String className);

    /**
     * Takes a single lesson row where initAuditionLesson takes a list.
     */
    void initRecentlyLesson(GetAuditionLessonResponse.ResultBean.DataBean dataBean, String className);
}
