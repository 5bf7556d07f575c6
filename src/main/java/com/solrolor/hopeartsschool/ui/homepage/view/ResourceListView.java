/*
 * Inherits the paged list for resource rows. Its four call methods take one of those rows instead
 * of a parent record.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

/**
 * View of ResourceListActivity, as its presenter drives it.
 */
public interface ResourceListView extends BaseRecycleEmptypageView<ResourceListResponse.ResultBean.DataBean> {
    void call(ResourceListResponse.ResultBean.DataBean data);

    /**
     * Also receives the apply-state results for that row.
     */
    void call2(List<GetApplyStateResponse.Result> results, ResourceListResponse.ResultBean.DataBean data);

    void callDialout(ResourceListResponse.ResultBean.DataBean data);

    /**
     * Also receives the error message string.
     */
    void errorDialout(ResourceListResponse.ResultBean.DataBean data, String errorMsg);
}
