/*
 * Receives art rows with their content-work rows, plus edit and comment outcomes. providerArtType
 * returns a String to its caller.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * View of ArtCollectionActivity and ArtCommentActivity, as their presenter drives them.
 */
public interface IArtCollectionView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void editStatus(boolean resul);

    /**
     * The two lists arrive together in one call.
     */
    void refreshArtList(List<GetWorksListResponse.ResultBean.DataBean> art, List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> work);

    void addCommentStatus(boolean result);

    /**
     * The only method that returns a value.
     */
    String providerArtType();
}
