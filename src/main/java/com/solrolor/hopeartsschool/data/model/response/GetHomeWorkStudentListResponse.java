package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The students of a homework and their answers; statusX "1" not handed in, "2" handed in, "3"
 * reviewed.
 */
public class GetHomeWorkStudentListResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public List<Data> data;

        public static class Data {
            public String student_id;
            public String name;
            public String avatar;
            public String answer_id;
            public String statusX;
        }
    }
}
