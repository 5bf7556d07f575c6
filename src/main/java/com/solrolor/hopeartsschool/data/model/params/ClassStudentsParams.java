/*
 * Holds the lesson_id whose students are requested.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ClassStudentsParams extends BaseParams {
    String lesson_id;

    public static class Builder {
        ClassStudentsParams params = new ClassStudentsParams();

        /**
         * Stores lesson_id as given and returns the Builder for chaining.
         */
        public Builder setData(String lesson_id) {
            params.lesson_id = lesson_id;
            return this;
        }

        public ClassStudentsParams build() {
            return params;
        }
    }
}
