/*
 * Delivers the student rows, an empty-page tip, or a bare refreshVIew signal.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * View of HomeWorkStudentFragment, as its presenter drives it.
 */
public interface HomeWorkStudentView extends IBaseView {
    /**
     * The parameter here is named emptyTip.
     */
    void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyTip);

    void setStudents(List<GetHomeWorkStudentListResponse.Result.Data> datas);

    void refreshVIew();
}
