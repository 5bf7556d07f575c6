/*
 * Holds the same two fields as AddNoteParams, employee_id and student_id, for the AddQuzyNote
 * request.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddQuzyNoteParams extends BaseParams {
    String employee_id;
    String student_id;

    public static class Builder {
        AddQuzyNoteParams params = new AddQuzyNoteParams();

        /**
         * Both values are stored as given, with no null or empty check.
         */
        public Builder setData(String employee_id, String student_id) {
            params.employee_id = employee_id;
            params.student_id = student_id;
            return this;
        }

        public AddQuzyNoteParams build() {
            return params;
        }
    }
}
