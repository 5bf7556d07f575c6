package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of ReturnPremiumRecordActivity: its presenter makes no calls, so the base view is all it needs.
 */
public interface ReturnPremiumRecordView extends BaseRecycleEmptypageView<RefundListResponse.ResultBean.DataBean> {
}
