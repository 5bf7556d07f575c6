package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of ReturnPremiumActivity, as its presenter drives it.
 */
public interface ReturnPremiumView extends BaseRecycleEmptypageView<RefundListResponse.ResultBean.DataBean> {
    void refreshEvent();
}
