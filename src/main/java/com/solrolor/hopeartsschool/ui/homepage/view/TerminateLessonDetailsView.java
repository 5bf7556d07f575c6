/*
 * Two callbacks its presenter calls: an empty-page state of the given kind, or the DataBean of an
 * ApprovalCourseDetailsResponse to display.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * View of TerminateLessonDatailsActivity, as its presenter drives it.
 */
public interface TerminateLessonDetailsView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyMode);

    void providerResponse(ApprovalCourseDetailsResponse.ResultBean.DataBean approvalPost);
}
