/*
 * Request parameters for updating attendance status for a lesson, covering both student ids and
 * clue ids.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class EditAttendParams extends BaseParams {
    String lesson_id;//课次id
    String status;//考勤枚举状态
    List<String> student_id;//签到报名状态id集合
    List<String> clue_id;//签到报名状态id集合


    public static  class  Builder{
        EditAttendParams params = new EditAttendParams();
        /**
         * Both lists are stored by reference and are not checked, so a null or empty list is
         * passed on unchanged.
         */
        public Builder setData( String lesson_id, String status, List<String> studentId, List<String> clue_id) {
            params.lesson_id = lesson_id;
            params.status = status;
            params.student_id = studentId;
            params.clue_id = clue_id;
            return this;
        }
        public EditAttendParams build(){
            return params;
        }
    }
}
