package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * View of SwitchSchoolActivity, as its presenter drives it.
 */
public interface SwitchSchoolView extends BaseRecycleEmptypageView<GetTransferToSchoolListResponse.ResultBean.DataBean> {
    void refreshEvent();
}
