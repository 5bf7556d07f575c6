/*
 * Adds no fields to BaseParams; each build() call on one Builder returns that Builder's single
 * instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetCallStatusParams extends BaseParams {

    public static class Builder {
        GetCallStatusParams params = new GetCallStatusParams();

        public GetCallStatusParams build() {
            return params;
        }
    }
}
