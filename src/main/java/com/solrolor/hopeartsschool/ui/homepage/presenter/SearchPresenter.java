package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.SearchView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the search screen: the query goes back to the caller, so it makes no calls.
 */
public class SearchPresenter extends BaseRxPresenter<SearchView> {
}
