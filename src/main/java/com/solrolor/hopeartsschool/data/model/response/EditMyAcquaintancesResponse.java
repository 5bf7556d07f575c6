package com.solrolor.hopeartsschool.data.model.response;

/**
 * result is "true" when the contact was changed.
 */
public class EditMyAcquaintancesResponse extends BaseResponse {
    public String result;
}
