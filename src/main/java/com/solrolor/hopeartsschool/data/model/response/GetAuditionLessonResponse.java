package com.solrolor.hopeartsschool.data.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The lessons of a class that can be booked for an audition.
 */
public class GetAuditionLessonResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            public String id;
            public String lesson_num;
        }
    }
}
