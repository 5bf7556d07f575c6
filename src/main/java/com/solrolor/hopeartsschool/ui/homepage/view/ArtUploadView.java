package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of ArtUploadActivity, as its presenter drives it.
 */
public interface ArtUploadView extends IBaseView {
    void uploadStatus(boolean status);
}
