/*
 * Receives whole response objects for relations, grades, classes and channels. Submission reports
 * whether the record was an edit.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetChannelResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of ResourceInputActivity, as its presenter drives it.
 */
public interface ResourceInputView extends IBaseView {
    /**
     * Gets the full response, not just a list of rows.
     */
    void initRelation(GetRelationResponse relationResponse);

    void initGrades(GetGradesResponse getGradesResponse);

    void initClass(GetClassResponse getClassResponse);

    void initChannel(GetChannelResponse getChannelResponse);

    /**
     * The boolean tells whether the submission was an edit.
     */
    void submitSuccess(boolean isEdit);
}
