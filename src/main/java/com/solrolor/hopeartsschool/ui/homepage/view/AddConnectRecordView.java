/*
 * Lets the screen receive five kinds of option lists as response rows, one method each: call
 * statuses, targets, campuses, courses and classifications. submitSuccess is separate and carries
 * no data.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetCallStatusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassificationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCourseResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

/**
 * View of AddConnectRecordActivity, as its presenter drives it.
 */
public interface AddConnectRecordView extends IBaseView {
    void initCallStatus(List<GetCallStatusResponse.ResultBean.DataBean> callStatus);

    void initTarget(List<GetTargetResponse.ResultBean.DataBean> targets);

    void initCampus(List<GetCampusResponse.ResultBean.DataBean> campusList);

    /**
     * Takes no arguments, unlike the list methods.
     */
    void submitSuccess();

    void initCourse(List<GetCourseResponse.ResultBean.DataBean> data);

    void initClassification(List<GetClassificationResponse.ResultBean.DataBean> data);
}
