/*
 * A paged list view with an empty page for the per-person make-up lesson data, which also takes
 * the chosen campuses.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

public interface PersonalBuKeView extends BaseRecycleEmptypageView<ExaminationNumListResponse.ResultBean.DataBean> {
    void providerCampusDate(List<String> campus);
}
