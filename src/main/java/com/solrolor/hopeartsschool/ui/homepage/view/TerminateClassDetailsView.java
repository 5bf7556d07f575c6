/*
 * Three presenter callbacks: an empty-page state, a GetApprovalDetailsResponse ResultBean to
 * display, and the EditApprovalResponse after a status edit.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * View of TerminateClassDatailsActivity, as its presenter drives it.
 */
public interface TerminateClassDetailsView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empt);

    /**
     * Takes the ResultBean itself, one level above the DataBean that the other detail views get.
     */
    void providerResponse(GetApprovalDetailsResponse.ResultBean t);

    void providerEditStatusResponse(EditApprovalResponse t);
}
