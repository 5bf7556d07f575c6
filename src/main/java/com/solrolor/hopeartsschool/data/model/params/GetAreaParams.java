/*
 * Has no fields of its own, so a request carries only the brand_id from BaseParams.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetAreaParams extends BaseParams {

    public static class Builder {
        GetAreaParams params = new GetAreaParams();

        public GetAreaParams build() {
            return params;
        }
    }
}
