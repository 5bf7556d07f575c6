/*
 * Adds deleteMessage, which takes the position of the row to remove, to the base view's paged list
 * of GetSystemMessageResponse DataBeans.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

public interface SystemMessageView extends BaseRecycleEmptypageView<GetSystemMessageResponse.ResultBean.DataBean> {
    void deleteMessage(int pos);
}
