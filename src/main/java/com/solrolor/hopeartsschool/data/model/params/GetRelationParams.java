/*
 * Adds no fields to BaseParams; build() returns the single instance its Builder created.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetRelationParams extends BaseParams {

    public static class Builder {
        GetRelationParams params = new GetRelationParams();

        public GetRelationParams build() {
            return params;
        }
    }
}
