/*
 * Callbacks that show a message text with its time and refresh unread messages.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface ImView extends IBaseView {
    void fillMessage(String msg, String time);

    void updateUnReadMessage();
}
