package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of classes and their student counts (per class for one teacher, per teacher for a team);
 * result.total counts them all.
 */
public class ClassStudentNumListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String goods_name;
            public String address;
            public String course_time;
            public String reading_count_sum;
            public String teacher_name;
            public String campus_names;
            public String goods_count;
        }
    }
}
