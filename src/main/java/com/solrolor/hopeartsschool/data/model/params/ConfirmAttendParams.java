/*
 * Request parameters for confirming attendance at one lesson, filled in by a single setData call.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ConfirmAttendParams extends BaseParams{

    String lesson_id;//课次id
    String campus_id;//校区id
    String student_ids;//学员id
    String employee_id;//操作人id

    public static  class  Builder{
        ConfirmAttendParams params = new ConfirmAttendParams();
        /**
         * studentId is stored in student_ids as one string; the builder neither splits nor joins
         * several ids.
         */
        public Builder setData( String lesson_id, String campus_id, String studentId, String employee_id) {
            params.lesson_id = lesson_id;
            params.campus_id = campus_id;
            params.student_ids = studentId;
            params.employee_id = employee_id;
            return this;
        }

        /**
         * Returns the builder's own instance.
         */
        public ConfirmAttendParams build(){
            return params;
        }
    }

}
