/*
 * Its presenter answers through three callbacks: an empty-page state, the DataBean of a
 * RefundDetailsResponse to display, and the EditRefundResponse once a status edit returns.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * View of ReturnPremiumDatailsActivity, as its presenter drives it.
 */
public interface ReturnPremiumDetailsView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyType);

    void providerResponse(RefundDetailsResponse.ResultBean.DataBean response);

    /**
     * Gets the whole response, not an inner bean.
     */
    void providerEditStatusResponse(EditRefundResponse response);
}
