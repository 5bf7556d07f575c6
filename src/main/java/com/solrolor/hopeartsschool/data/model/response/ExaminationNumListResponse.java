package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of make-up lessons (per student for one teacher, per teacher for a team); result.total
 * counts them all.
 */
public class ExaminationNumListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String student_name;
            public String avatar;
            public String goods_name;
            public String address;
            public String lesson_num;
            public String make_up_time;
            public String teacher_name;
            public String campus_names;
            public String made_up_lessons;
            public String to_be_supplemented;
        }
    }
}
