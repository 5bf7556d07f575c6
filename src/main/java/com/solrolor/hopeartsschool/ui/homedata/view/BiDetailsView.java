/*
 * View of the BI details list: an empty page or the revenue rows. It also tells the presenter
 * which activity type to ask for.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface BiDetailsView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void providerRevenueListResponse(List<GetRevenueListResponse.ResultBean> response);

    /**
     * The presenter reads this from the view, so the view decides what the request asks for.
     */
    String providerActivityType();
}
