package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the student lists: the students come in the arguments, so it makes no calls.
 */
public class StudentsPresenter extends BaseRxPresenter<StudentsView> {
}
