package com.solrolor.hopeartsschool.ui.common.presenter;

import com.solrolor.hopeartsschool.ui.common.view.CommonWebView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of CommonWebActivity: the page itself runs in the bridge web view, so it holds no calls.
 */
public class CommonWebPresenter extends BaseRxPresenter<CommonWebView> {
}
