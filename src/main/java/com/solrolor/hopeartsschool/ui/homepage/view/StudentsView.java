package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of StudentsFragment and SelectStudentsFragment, with the list actions both of them implement.
 */
public interface StudentsView extends IBaseView {
    void zhuanHuan();

    void reset();

    void allClick();

    void allChuQing();
}
