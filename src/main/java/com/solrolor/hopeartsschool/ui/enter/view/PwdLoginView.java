/*
 * View of the password sign-in screen, told once sign-in succeeds.
 */
package com.solrolor.hopeartsschool.ui.enter.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface PwdLoginView extends IBaseView {
    void LoginSuccess();
}
