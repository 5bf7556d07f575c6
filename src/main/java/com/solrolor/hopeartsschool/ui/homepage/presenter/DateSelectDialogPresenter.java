package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.DateSelectDialogView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the date-range dialog: the dates are picked on the device, so it makes no calls.
 */
public class DateSelectDialogPresenter extends BaseRxPresenter<DateSelectDialogView> {
}
