/*
 * Carries a group id for a group member query; the Builder fills it and build returns the instance
 * it holds.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class QueryGroupUserParams extends BaseParams {
    public String group_id;


    public static class Builder {
        QueryGroupUserParams params = new QueryGroupUserParams();


        public Builder groupId(String group_id) {
            params.group_id = group_id;
            return this;
        }

        public QueryGroupUserParams build() {
            return params;
        }
    }
}
