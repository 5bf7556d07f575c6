/*
 * Adds no fields to BaseParams; repeated build() calls on one Builder give back the same object.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetClassParams extends BaseParams {

    public static class Builder {
        GetClassParams params = new GetClassParams();

        public GetClassParams build() {
            return params;
        }
    }
}
