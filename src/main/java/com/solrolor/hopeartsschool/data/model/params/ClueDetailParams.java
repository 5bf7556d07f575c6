/*
 * Holds the id of the clue whose detail is requested.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ClueDetailParams extends BaseParams {
    String id;

    public static class Builder {
        ClueDetailParams params = new ClueDetailParams();

        /**
         * A null id stays null; nothing here requires a value.
         */
        public Builder setData(String id) {
            params.id = id;
            return this;
        }

        public ClueDetailParams build() {
            return params;
        }
    }
}
