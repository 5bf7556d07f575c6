/*
 * View contract for paged lists: stop refresh and load-more indicators, show an empty or error
 * page, or set data, replacing the list when isRefresh is true.
 */
package com.solrolor.www.lib.mvp.impl;

import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface BaseRecycleEmptypageView<T extends SModel> extends IBaseView
{
    void refreshCompleted();

    void loadMoreCompleted();

    void displayEmptyPage(EmptyPageLayout.Builder.Empty page);

    void setData(List<T> data, boolean isRefresh);
}
