package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of TerminateClassActivity, as its presenter drives it.
 */
public interface TerminateClassView extends BaseRecycleEmptypageView<GetApprovalResponse.ResultBean.DataBean> {
    void refreshEvent();
}
