/*
 * Both callbacks take the same GetOrganizationResponse DataBean: one refreshes the member display,
 * the other fills data in from it.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface OrganizationView extends IBaseView {
    void refreshMembers(GetOrganizationResponse.ResultBean.DataBean dataBean);

    void inputData(GetOrganizationResponse.ResultBean.DataBean dataBean);
}
