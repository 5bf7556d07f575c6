package com.solrolor.hopeartsschool.event;

import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;

/**
 * Carries the organisation node that the organisation screen opens on (posted sticky).
 */
public class OrganizationEvent {
    private GetOrganizationResponse.ResultBean.DataBean dataBean;

    public OrganizationEvent(GetOrganizationResponse.ResultBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public GetOrganizationResponse.ResultBean.DataBean getDataBean() {
        return dataBean;
    }
}
