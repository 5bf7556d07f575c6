package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The sign-in sheets (lessons) of a day and the campus they are taken at. statusX is the sheet's
 * attendance state as a number; is_usable "2" blocks the sheet.
 */
public class GetScheduleResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String campus_id;
        public List<DataBean> data;

        public static class DataBean {
            public String lessons_id;
            public String goods_id;
            public String goods_name;
            public String address;
            public String class_date;
            public String open_time;
            public String lesson_num;
            public String statusX;
            public String absent_num;
            public String student_num;
            public String teacher_name;
            public String is_usable;
        }
    }
}
