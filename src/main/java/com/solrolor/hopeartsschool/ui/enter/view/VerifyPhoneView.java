/*
 * View of phone verification: it drives the resend countdown and the code field, and is told when
 * the check passes.
 */
package com.solrolor.hopeartsschool.ui.enter.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface VerifyPhoneView extends IBaseView {
    /**
     * Turns the send-code control on or off while the countdown runs.
     */
    void secondsEnable(boolean clickable);

    void startSeconds();

    void stopSeconds();

    void fillCode(String code);

    void checkSuccess();
}
