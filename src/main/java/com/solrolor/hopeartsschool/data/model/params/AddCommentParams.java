/*
 * Request parameters for adding a comment to a student work, filled in by one setData call on the
 * nested builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddCommentParams extends BaseParams {
    String student_work_id;
    String creator_id;
    String merchant_id;
    String content;
    String student_id;
    public static class Builder{
        /**
         * Each builder owns one params instance, and build returns that same object, so later
         * setData calls change an already built result.
         */
        AddCommentParams params = new AddCommentParams();
        /**
         * The argument order differs from the field order; the fifth argument, comment, is stored
         * in content.
         */
        public Builder setData(String creator_id, String merchant_id, String student_id, String student_work_id, String comment) {
            params.creator_id = creator_id;
            params.merchant_id = merchant_id;
            params.student_id = student_id;
            params.student_work_id = student_work_id;
            params.content = comment;
            return this;
        }
        public AddCommentParams build(){
            return params;
        }
    }


}
