/*
 * Holds the answer_id whose detail is requested.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetAnswerDetailParams extends BaseParams {
    String answer_id;

    public static class Builder {
        GetAnswerDetailParams params = new GetAnswerDetailParams();

        /**
         * Despite its name, this sets answer_id and returns the Builder.
         */
        public Builder getData(String answer_id) {
            params.answer_id = answer_id;
            return this;
        }

        public GetAnswerDetailParams build() {
            return params;
        }
    }
}
