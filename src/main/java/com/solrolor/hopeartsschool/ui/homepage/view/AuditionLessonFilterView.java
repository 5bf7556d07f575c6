package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of AuditionLessonFilterActivity and BranchFilerActivity, as their presenter drives them.
 */
public interface AuditionLessonFilterView extends IBaseView {
    void initFilterCondition(ClassFilterResponse.ResultBean dataList);
}
