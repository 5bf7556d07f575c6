/*
 * Adds nothing to IBaseView, since QieHuanPinPaiPresenter makes no calls on it.
 */
package com.solrolor.hopeartsschool.ui.mine.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface QieHuanPinPaiView extends IBaseView {
}
