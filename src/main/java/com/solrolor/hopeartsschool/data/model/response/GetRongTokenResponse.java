package com.solrolor.hopeartsschool.data.model.response;

/**
 * The IM token of a user; result.code is "200" when one was given.
 */
public class GetRongTokenResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String code;
        public String token;
        public String userId;
    }
}
