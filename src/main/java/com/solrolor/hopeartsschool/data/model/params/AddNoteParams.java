/*
 * Holds employee_id and student_id for AddNote, set through the Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddNoteParams extends BaseParams {
    String employee_id;
    String student_id;

    public static class Builder {
        /**
         * Making the Builder makes the params, so brand_id is read at that moment.
         */
        AddNoteParams params = new AddNoteParams();

        public Builder setData(String employee_id, String student_id) {
            params.employee_id = employee_id;
            params.student_id = student_id;
            return this;
        }

        public AddNoteParams build() {
            return params;
        }
    }
}
