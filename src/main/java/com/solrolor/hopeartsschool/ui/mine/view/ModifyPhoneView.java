/*
 * Callbacks that enable, start and stop a code countdown, fill in a code, and finish the change.
 */
package com.solrolor.hopeartsschool.ui.mine.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface ModifyPhoneView extends IBaseView {
    void secondsEnable(boolean enable);

    void startSeconds();

    void stopSeconds();

    void fillCode(String key);

    void modifyComplete();
}
