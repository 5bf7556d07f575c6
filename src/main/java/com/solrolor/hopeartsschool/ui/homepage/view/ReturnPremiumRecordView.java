package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of ReturnPremiumRecordActivity: its presenter drives only the paged list of the base view.
 */
public interface ReturnPremiumRecordView extends BaseRecycleEmptypageView<RefundListResponse.ResultBean.DataBean> {
}
