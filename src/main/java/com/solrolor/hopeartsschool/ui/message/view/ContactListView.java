/*
 * A single callback through which its presenter hands over the Friend list to show as contacts.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface ContactListView extends IBaseView {
    void fillContacts(List<Friend> friendList);
}
