/*
 * A paged list view with an empty page for per-person market dispatch quantities, which also takes
 * the chosen campuses.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

public interface PersonalMarketView extends BaseRecycleEmptypageView<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> {
    void providerCampusDate(List<String> campus);
}
