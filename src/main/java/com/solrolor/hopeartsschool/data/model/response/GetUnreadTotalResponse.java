package com.solrolor.hopeartsschool.data.model.response;

/**
 * result.total is the count of unread system messages.
 */
public class GetUnreadTotalResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
    }
}
