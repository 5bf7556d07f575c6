package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of SwitchClassActivity, as its presenter drives it.
 */
public interface SwitchClassView extends IBaseView {
    void initStudent(ClassStudentsResponse.ResultBean resultBean);

    void addComplete();
}
