package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of StudentsFragment, as its presenter drives it.
 */
public interface StudentsView extends IBaseView {
    void zhuanHuan();

    void reset();

    void allClick();

    void allChuQing();
}
