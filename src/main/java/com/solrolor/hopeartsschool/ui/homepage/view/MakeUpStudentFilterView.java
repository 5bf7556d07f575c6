package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of MakeUpStudentFilterActivity, as its presenter drives it.
 */
public interface MakeUpStudentFilterView extends IBaseView {
    void initFilterCondition(GetStudentFilterResponse.ResultBean result);
}
