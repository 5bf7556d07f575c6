/*
 * View of the daily campus picker: either an empty page or the list of campuses the employee may
 * choose.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface DailyCampusSelectView extends IBaseView {
    /**
     * Shown in place of the list when loading fails or the result is empty.
     */
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void providerCampusData(List<GetEmpDataAuthCampusResponse.ResultBean.Campus> response);
}
