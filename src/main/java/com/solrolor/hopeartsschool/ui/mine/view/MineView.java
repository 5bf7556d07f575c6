/*
 * One callback, updateUserInfo, that asks the screen to redraw the user details.
 */
package com.solrolor.hopeartsschool.ui.mine.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface MineView extends IBaseView {
    void updateUserInfo();
}
