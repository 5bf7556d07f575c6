/*
 * View of the BI data filter, given the campus and filter data the current employee is allowed to
 * see.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface BiDataFilterView extends IBaseView {
    void initFilterCondition(GetEmpDataAuthCampusResponse.ResultBean result);
}
