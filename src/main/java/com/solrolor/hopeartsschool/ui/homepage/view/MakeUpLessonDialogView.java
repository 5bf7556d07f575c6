package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View of MakeUpLessonDialogActivityActivity: its presenter makes no calls, so the base view is all it needs.
 */
public interface MakeUpLessonDialogView extends IBaseView {
}
