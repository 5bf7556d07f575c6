package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The students of a lesson that can be switched to another class, with the lesson's date and
 * number.
 */
public class ClassStudentsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String open_date;
        public String lesson_num;
        public List<DataBean> data;

        public static class DataBean {
            public String student_id;
            public String student_name;
            public String avatar;
            public String is_audition;
            public boolean isSelect;
        }
    }
}
