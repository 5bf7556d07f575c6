package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of ReleaseWorkActivity, as its presenter drives it.
 */
public interface ReleaseWorkView extends IBaseView {
    void uploadStatus(boolean status);
}
