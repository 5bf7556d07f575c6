package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of missed lessons (attendance rows to make up); result.total counts them all.
 */
public class MissedListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String id;
            public String student_name;
            public String student_avatar;
            public String class_name;
            public String lesson;
            public boolean isCheck;
        }
    }
}
