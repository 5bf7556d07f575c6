/*
 * Delivers goods-work rows, an empty-page state, or an add-complete signal.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * View of KeChengListActivity, as its presenter drives it.
 */
public interface KeChengListView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    /**
     * Takes rows typed GoodsWork, although the parameter is named studentEntities.
     */
    void initStudents(List<GetGoodsWorkListResponse.ResultBean.GoodsWork> studentEntities);

    void addComplete();
}
