/*
 * Holds a lesson id and the is_originlesson string for a request. setData stores both as given,
 * and build() returns the one instance owned by the Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class IsCanSwitchParams extends BaseParams {
    String lesson_id;
    String is_originlesson;

    public static class Builder {
        IsCanSwitchParams params = new IsCanSwitchParams();

        public Builder setData(String lesson_id, String is_originlesson) {
            params.lesson_id = lesson_id;
            params.is_originlesson = is_originlesson;
            return this;
        }

        public IsCanSwitchParams build() {
            return params;
        }
    }
}
