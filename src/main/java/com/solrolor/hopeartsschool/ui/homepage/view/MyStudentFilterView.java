package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of MyStudentFilterActivity, as its presenter drives it.
 */
public interface MyStudentFilterView extends IBaseView {
    void initFilterCondition(StudentConditionResponse.ResultBean result);
}
