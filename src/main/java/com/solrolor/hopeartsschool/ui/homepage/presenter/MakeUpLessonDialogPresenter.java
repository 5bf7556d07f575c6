package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpLessonDialogView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * Presenter of the make-up time dialog: the times are picked on the device, so it makes no calls.
 */
public class MakeUpLessonDialogPresenter extends BaseRxPresenter<MakeUpLessonDialogView> {
}
