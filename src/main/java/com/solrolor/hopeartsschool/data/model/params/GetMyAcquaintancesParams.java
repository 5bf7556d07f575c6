/*
 * Request parameters for looking up a user's acquaintances. They are filled through a fluent
 * Builder whose setters each assign one field and return the builder for chaining; fields left
 * unset stay null.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetMyAcquaintancesParams extends BaseParams {
    public String user_id;
    public String search;
    public String user_type;

    public static class Builder {
        /**
         * build returns this same instance, so setter calls made after build still change the
         * returned object.
         */
        GetMyAcquaintancesParams params = new GetMyAcquaintancesParams();

        public Builder userId(String user_id) {
            params.user_id = user_id;
            return this;
        }

        public Builder search(String search) {
            params.search = search;
            return this;
        }

        public Builder userType(String user_type) {
            params.user_type = user_type;
            return this;
        }

        public GetMyAcquaintancesParams build(){
            return params;
        }
    }
}
