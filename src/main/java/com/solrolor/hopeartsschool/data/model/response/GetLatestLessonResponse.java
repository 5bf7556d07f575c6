package com.solrolor.hopeartsschool.data.model.response;

/**
 * The next lesson of a class (null when it has none left).
 */
public class GetLatestLessonResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public GetAuditionLessonResponse.ResultBean.DataBean data;
    }
}
