package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The students of a sign-in sheet grouped by the initial of their names (sort_type), the sheet's
 * counts and states, and the students switched out of it (list).
 */
public class GetStudentAttendResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String goods_name;
        public String open_date;
        public String attend_num;
        public String usable_num;
        public String is_usable;
        public String is_attendance;
        public List<DataBean> data;
        public List<ListBean> list;

        public static class DataBean {
            public String sort_type;
            public List<StudentListBean> student_list;

            public static class StudentListBean {
                public String student_id;
                public String clue_id;
                public String student_name;
                public String avatar;
                public String phone_num;
                public String statusX;
                public String is_usable;
                public String is_clock;
                public String is_confirm;
                public String is_audition;
            }
        }

        public static class ListBean {
            public String student_name;
            public String avatar;
        }
    }
}
