package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.BirthdaySelectView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the birthday picker: its choices come in the intent, so it makes no calls.
 */
public class BirthdaySelectPresenter extends BaseRxPresenter<BirthdaySelectView> {
}
