package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of class switches; result.total counts them all. is_usable "1" and cancel "1" offer
 * cancelling.
 */
public class CourseRecordResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String id;
            public String year;
            public String month;
            public String created;
            public String is_usable;
            public String cancel;
            public String student;
            public LessonBean origin;
            public LessonBean target;

            /**
             * A class and the lesson of it.
             */
            public static class LessonBean {
                public String name;
                public String lesson;
            }
        }
    }
}
