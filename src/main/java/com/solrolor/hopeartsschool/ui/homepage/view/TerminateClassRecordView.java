package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of TerminateClassRecordActivity: its presenter drives only the paged list of the base view.
 */
public interface TerminateClassRecordView extends BaseRecycleEmptypageView<GetApprovalRecordResponse.ResultBean.DataBean> {
}
