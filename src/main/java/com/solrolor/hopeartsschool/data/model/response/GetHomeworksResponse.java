/*
 * Binds one page of lessons, each with the homework given for it.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * A page of lessons with their homework; result.total counts the lessons.
 */
public class GetHomeworksResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        /**
         * total is an int here, unlike the String totals of the other paged answers, so no parsing
         * is needed before comparing it with the loaded count.
         */
        public int total;
        public List<DataBean> data;

        public static class DataBean {
            public String lesson_name;
            public String url;
            public String homework_sum;
            public String homework_student_sum;
            public String not_homework_student_sum;
            public List<HomeworkBean> homework_list;

            /**
             * One homework of the lesson. count_submit and count_comment are Strings as sent;
             * is_new is the only numeric field.
             */
            public static class HomeworkBean {
                public String id;
                public String homework_name;
                public String datetime;
                public String count_submit;
                public String count_comment;
                /**
                 * 1 for homework not yet looked at.
                 */
                public int is_new;
            }
        }
    }
}
