package com.solrolor.hopeartsschool.ui.mine.presenter;

import com.solrolor.hopeartsschool.ui.mine.view.QieHuanPinPaiView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the brand switch: the brands are stored locally and the screen keeps the choice
 * through UserInfoManager, so it makes no calls.
 */
public class QieHuanPinPaiPresenter extends BaseRxPresenter<QieHuanPinPaiView> {
}
