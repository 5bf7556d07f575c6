/*
 * Holds the parsed answer of refundCourseDetails in ApiService: one course record nested two
 * levels down, under result.data.
 */
package com.solrolor.hopeartsschool.data.model.response;

/**
 * The course of a refund application: the course signed up for, its lessons and amounts.
 */
public class RefundCourseDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        public static class DataBean {
            public String course_name;
            public String goods_name;
            public String teacher_name;
            public String commodity;
            public String signup_start_time;
            public String signup_end_time;
            /**
             * The lesson counts below arrive as strings, so comparing or adding them means parsing
             * them first.
             */
            public String signup_lesson;
            public String consume_lesson;
            public String surplus_lesson;
            /**
             * The amounts are strings too; any sum or check on them needs parsing first.
             */
            public String total_amount;
            public String consume_amount;
            public String surplus_amount;
        }
    }
}
