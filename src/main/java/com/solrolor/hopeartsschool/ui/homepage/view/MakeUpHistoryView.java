package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of MakeUpHistoryActivity: its presenter makes no calls, so the base view is all it needs.
 */
public interface MakeUpHistoryView extends BaseRecycleEmptypageView<MakeUpHistoryResponse.ResultBean.DataBean> {
}
