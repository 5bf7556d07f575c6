package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * One homework: its text, deadline, pictures, videos and voice clips.
 */
public class GetHomeworkResponse extends BaseResponse {
    public Result result;

    public static class Result {
        public Data data;

        public static class Data {
            public String name;
            public String lesson_name;
            public String content;
            public String deadline;
            public List<String> imgs;
            public List<Video> video;
            public List<Audio> audio;

            /**
             * A file on the OSS and its length in seconds.
             */
            public static class Video {
                public String url;
                public String duration;
            }

            public static class Audio {
                public String url;
                public String duration;
            }
        }
    }
}
