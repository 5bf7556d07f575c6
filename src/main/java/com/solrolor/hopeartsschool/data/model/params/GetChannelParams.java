/*
 * Adds no fields to BaseParams; build() returns the one instance made when the Builder was
 * created.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetChannelParams extends BaseParams {

    public static class Builder {
        GetChannelParams params = new GetChannelParams();

        public GetChannelParams build() {
            return params;
        }
    }
}
