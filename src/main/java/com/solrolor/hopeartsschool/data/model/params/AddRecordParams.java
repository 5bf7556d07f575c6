/*
 * Carries the ten AddRecord fields, all set by one setData call on the Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddRecordParams extends BaseParams {
    String employee_id;
    String clue_id;
    String call_status;
    String content;
    String intention_id;
    String next_contact_date;
    String classification_id;
    String campus_id;
    String course_id;
    String lesson;

    public static class Builder {
        AddRecordParams params = new AddRecordParams();

        /**
         * Argument order follows the field order. For example, clue_id is the second argument and
         * lesson the tenth. next_contact_date is a plain String, stored without any format check.
         */
        public Builder setData(String employee_id, String clue_id, String call_status, String content, String intention_id, String next_contact_date, String classification_id, String campus_id, String course_id, String lesson) {
            params.employee_id = employee_id;
            params.clue_id = clue_id;
            params.call_status = call_status;
            params.content = content;
            params.intention_id = intention_id;
            params.next_contact_date = next_contact_date;
            params.classification_id = classification_id;
            params.campus_id = campus_id;
            params.course_id = course_id;
            params.lesson = lesson;
            return this;
        }

        /**
         * Returns the same instance on every call, so calling setData after build changes an
         * object that was already handed out.
         */
        public AddRecordParams build() {
            return params;
        }
    }
}
