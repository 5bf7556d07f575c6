package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of MakeUpHistoryActivity: its presenter drives only the paged list of the base view.
 */
public interface MakeUpHistoryView extends BaseRecycleEmptypageView<MakeUpHistoryResponse.ResultBean.DataBean> {
}
