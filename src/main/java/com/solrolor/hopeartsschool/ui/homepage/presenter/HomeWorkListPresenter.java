package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkListView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the homework tabs: each tab's fragment loads its own list, so it makes no calls.
 */
public class HomeWorkListPresenter extends BaseRxPresenter<HomeWorkListView> {
}
