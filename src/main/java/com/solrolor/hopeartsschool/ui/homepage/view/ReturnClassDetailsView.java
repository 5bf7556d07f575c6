/*
 * Two callbacks its presenter calls: one shows an empty-page state of the given kind, the other
 * hands over the DataBean of a RefundCourseDetailsResponse to display.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * View of ReturnClassDatailsActivity, as its presenter drives it.
 */
public interface ReturnClassDetailsView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyType);

    void providerResponse(RefundCourseDetailsResponse.ResultBean.DataBean object);
}
