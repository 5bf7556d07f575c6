/*
 * Each upload in result.data holds its files in content_work and its comments in comment_work.
 * Both the upload and each file carry their own ischeck flag.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * A student's works: each upload with its files and the comments on it.
 */
public class GetWorksListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {
            public String student_work_id;
            public String upload_date;
            public List<ContentWorkBean> content_work;
            public List<CommentWorkBean> comment_work;
            public boolean ischeck;

            public static class ContentWorkBean {
                public String id;
                public String student_id;
                public String file_path;
                public boolean ischeck;
                /**
                 * Filled from the upload this file belongs to.
                 */
                public String workId;
                /**
                 * date, workId and commentWork are camelCase, unlike the snake_case fields around
                 * them. commentWork reuses the CommentWorkBean type, so a file can carry a comment
                 * list of the same shape as the upload's.
                 */
                public String date;
                public List<CommentWorkBean> commentWork;
            }

            /**
             * A single comment: the author's name and avatar, and the text. This type is shared by
             * the upload-level list and the file-level list.
             */
            public static class CommentWorkBean {
                public String user_name;
                public String avatar;
                public String content;
            }
        }
    }
}
