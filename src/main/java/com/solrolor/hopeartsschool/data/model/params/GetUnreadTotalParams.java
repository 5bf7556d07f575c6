/*
 * Holds a user id and an app key for a request; setData stores both as given, and build() returns
 * the instance they were written to.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetUnreadTotalParams extends BaseParams {
    String user_id;
    String app_key;

    public static class Builder {
        GetUnreadTotalParams params = new GetUnreadTotalParams();

        public Builder setData(String user_id, String app_key) {
            params.user_id = user_id;
            params.app_key = app_key;
            return this;
        }

        public GetUnreadTotalParams build() {
            return params;
        }
    }
}
