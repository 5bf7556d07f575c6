/*
 * Holds the class_id whose audition lessons are requested.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetAuditionLessonParams extends BaseParams {
    String class_id;

    public static class Builder {
        GetAuditionLessonParams params = new GetAuditionLessonParams();

        /**
         * Stores class_id as given and returns the Builder; a null stays null.
         */
        public Builder setData(String class_id) {
            params.class_id = class_id;
            return this;
        }

        public GetAuditionLessonParams build() {
            return params;
        }
    }
}
