package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of TerminateClassRecordActivity: its presenter makes no calls, so the base view is all it needs.
 */
public interface TerminateClassRecordView extends BaseRecycleEmptypageView<GetApprovalRecordResponse.ResultBean.DataBean> {
}
