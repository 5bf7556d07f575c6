package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of CrmFilterActivity, as its presenter drives it.
 */
public interface CrmFilterView extends IBaseView {
    void initConditions(SearchConditionResponse.ResultBean resultBean);
}
