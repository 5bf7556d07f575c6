package com.solrolor.hopeartsschool.data.model.response;

/**
 * Answer of a call whose callers read only the status of BaseResponse.
 */
public class DialoutResponse extends BaseResponse {
}
