package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of ResourceManageActivity, as its presenter drives it.
 */
public interface ResourceManageView extends IBaseView {
    void initCrmResource(ResourceManageResponse resources);
}
