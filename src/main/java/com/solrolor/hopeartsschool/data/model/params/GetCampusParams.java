/*
 * Adds no fields to BaseParams; every build() on one Builder returns the same instance it created.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetCampusParams extends BaseParams {

    public static class Builder {
        GetCampusParams params = new GetCampusParams();

        public GetCampusParams build() {
            return params;
        }
    }
}
