/*
 * A single callback that hands the presenter's Group list to the screen to redraw.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface GroupListView extends IBaseView {
    void refreshGroupList(List<Group> result);
}
