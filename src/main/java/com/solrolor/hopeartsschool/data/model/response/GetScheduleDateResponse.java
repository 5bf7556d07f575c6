package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * result.data lists the dates ("yyyy-MM-dd") that have lessons.
 */
public class GetScheduleDateResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<String> data;
    }
}
