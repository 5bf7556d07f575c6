/*
 * A paged list view with an empty page for per-person class student counts, which also takes the
 * chosen campuses.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

public interface PersonalEduClassView extends BaseRecycleEmptypageView<ClassStudentNumListResponse.ResultBean.DataBean> {
    void providerCampusDate(List<String> campus);
}
