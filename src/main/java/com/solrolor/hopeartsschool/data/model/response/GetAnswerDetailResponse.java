package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * A student's answer to a homework and the teacher's review of it.
 */
public class GetAnswerDetailResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public Data data;

        public static class Data {
            public String id;
            public String content;
            public List<String> img;
            public Media video;
            public Media audio;
            public String score;
            public String comment;
            public Media comment_audio;

            /**
             * A file on the OSS and its length in seconds.
             */
            public static class Media {
                public String url;
                public String duration;
            }
        }
    }
}
