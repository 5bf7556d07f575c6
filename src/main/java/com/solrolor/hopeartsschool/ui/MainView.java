/*
 * Callbacks from the main screen's presenter: the unread badge, a user info refresh, and an APK
 * update offer.
 */
package com.solrolor.hopeartsschool.ui;

import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface MainView extends IBaseView {
    /**
     * The unread count arrives already formatted as a String.
     */
    void messageNum(String unreadNumber);

    void updateUserInfo();

    void showMessageCount();

    void apkUpdate(GetReleaseRecordsResponse.Apk apk);
}
