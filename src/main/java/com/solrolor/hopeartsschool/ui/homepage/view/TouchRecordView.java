package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of TouchRecordFragment: its presenter drives only the paged list of the base view.
 */
public interface TouchRecordView extends BaseRecycleEmptypageView<GetContactRecordResponse.ResultBean.DataBean> {
}
