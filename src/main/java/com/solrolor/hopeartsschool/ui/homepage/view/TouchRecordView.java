package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of TouchRecordFragment: its presenter makes no calls, so the base view is all it needs.
 */
public interface TouchRecordView extends BaseRecycleEmptypageView<GetContactRecordResponse.ResultBean.DataBean> {
}
