/*
 * Delivers one homework result, or an empty-page state instead.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * View of HomeWorkContextActivity, as its presenter drives it.
 */
public interface HomeWorkContextView extends IBaseView {
    void showHomeWorkContext(GetHomeworkResponse.Result result);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);
}
