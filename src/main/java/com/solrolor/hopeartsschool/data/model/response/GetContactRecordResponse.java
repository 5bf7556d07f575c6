package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of a clue's contact records; result.total counts them all.
 */
public class GetContactRecordResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String datetime;
            public String title;
            public String content;
            public String ext;
        }
    }
}
