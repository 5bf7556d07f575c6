/*
 * Request parameters that pair a user id with a group id, set through chained setters.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetGroupListParams extends BaseParams{
    public String user_id;
    public String group_id;
    public static class Builder{
        /**
         * Either setter may be skipped, which leaves its field null; build returns this instance.
         */
        GetGroupListParams params = new GetGroupListParams();

        public Builder userId(String userId) {
            params.user_id = userId;
            return this;
        }

        public Builder groupId(String groupId) {
            params.group_id = groupId;
            return this;
        }
        public GetGroupListParams build(){
            return params;
        }
    }
}
