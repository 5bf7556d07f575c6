/*
 * Parsed answer of resourceList in ApiService: one page of clue rows under result.data, each row
 * an SModel.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of clues; result.total counts them all.
 */
public class ResourceListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        /**
         * total is a string, so a pager has to parse it before comparing it with the number of
         * rows loaded so far.
         */
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String id;
            public String student_name;
            public String avatar;
            public String sex;
            public String phone;
            public String contact_num;
            public String status;
            public String classification;
        }
    }
}
