/*
 * Holds the class id of a request; setData stores it as given, and build() returns that same
 * instance from the Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetLatestLessonParams extends BaseParams {
    String class_id;

    public static class Builder {
        GetLatestLessonParams params = new GetLatestLessonParams();

        public Builder setData(String class_id) {
            params.class_id = class_id;
            return this;
        }

        public GetLatestLessonParams build() {
            return params;
        }
    }
}
