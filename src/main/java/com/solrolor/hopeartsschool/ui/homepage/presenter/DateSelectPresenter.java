package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.DateSelectView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the date screen: it only passes the dialog's result on, so it makes no calls.
 */
public class DateSelectPresenter extends BaseRxPresenter<DateSelectView> {
}
