/*
 * Carries one lesson id for a student attendance request; setData stores it unchanged, and build
 * returns the builder's single instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetStudentAttendParams extends BaseParams {
    String lesson_id;

    public static class Builder {
        GetStudentAttendParams params = new GetStudentAttendParams();

        public Builder setData(String lesson_id) {
            params.lesson_id = lesson_id;
            return this;
        }

        public GetStudentAttendParams build() {
            return params;
        }
    }
}
