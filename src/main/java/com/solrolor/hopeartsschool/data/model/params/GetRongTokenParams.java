/*
 * Bundles a user's id, name and avatar for a token request; setData assigns all three at once and
 * returns the builder so build can be chained.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetRongTokenParams extends BaseParams {
    String user_id;
    String user_name;
    String user_avatar;

    public static class Builder {
        GetRongTokenParams params = new GetRongTokenParams();

        public Builder setData(String user_id,String user_name,String user_avatar){
            params.user_id = user_id;
            params.user_name = user_name;
            params.user_avatar = user_avatar;
            return this;
        }

        public GetRongTokenParams build(){
            return params;
        }
    }
}
