/*
 * Adds no fields to BaseParams; build() returns the one instance owned by its Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetTargetParams extends BaseParams {

    public static class Builder {
        GetTargetParams params = new GetTargetParams();

        public GetTargetParams build() {
            return params;
        }
    }
}
