/*
 * Delivers one answer-detail result or an empty-page state, and signals that editing is finished.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * View of HomeWorkDianPingActivity, as its presenter drives it.
 */
public interface HomeWorkDianPingView extends IBaseView {
    void showStudentHomeWorkContext(GetAnswerDetailResponse.Result result);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    /**
     * Carries no data.
     */
    void editfinish();
}
