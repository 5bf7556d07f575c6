/*
 * Two callbacks for group settings: one refreshes the group info from a GetGroupListResponse
 * ResultBean, the other refreshes the members from a list of QueryGroupUserResponse ResultBeans.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface GroupSettingView extends IBaseView {
    void refreshGroupInfo(GetGroupListResponse.ResultBean result);

    void refreshGroupMember(List<QueryGroupUserResponse.ResultBean> result);
}
