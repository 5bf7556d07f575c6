/*
 * Adds no fields to BaseParams; build() returns the instance created along with its Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetGradesParams extends BaseParams {

    public static class Builder {
        GetGradesParams params = new GetGradesParams();

        public GetGradesParams build() {
            return params;
        }
    }
}
