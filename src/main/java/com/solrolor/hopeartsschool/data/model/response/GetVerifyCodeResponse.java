package com.solrolor.hopeartsschool.data.model.response;

/**
 * result.key names the code sent to the phone; checkCode, resetPwd and modifyPhone send it back.
 */
public class GetVerifyCodeResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String key;
    }
}
