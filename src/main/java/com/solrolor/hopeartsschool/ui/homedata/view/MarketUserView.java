/*
 * View of the market staff list: an empty page or the team members' rows.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface MarketUserView extends IBaseView {
    /**
     * Shown instead of the rows when there are none or loading failed.
     */
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void providerMarketUser(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> response);
}
