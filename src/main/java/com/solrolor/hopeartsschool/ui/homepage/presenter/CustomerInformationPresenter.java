package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.CustomerInformationView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the customer-information page: the clue detail comes in the arguments, so it makes no calls.
 */
public class CustomerInformationPresenter extends BaseRxPresenter<CustomerInformationView> {
}
