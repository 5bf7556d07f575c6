/*
 * Holds the five AddMyAcquaintances fields, all set together through the Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddMyAcquaintancesParams extends BaseParams {
    String fromUserId;
    String toUserId;
    String objectName;
    String toUserName;
    String toUserAvatar;

    public static class Builder {
        AddMyAcquaintancesParams params = new AddMyAcquaintancesParams();

        /**
         * These field names are camelCase, unlike the snake_case names in the sibling params. No
         * employee_id is set; brand_id still comes from BaseParams.
         */
        public Builder setData(String fromUserId, String toUserId, String objectName, String toUserName, String toUserAvatar) {
            params.fromUserId = fromUserId;
            params.toUserId = toUserId;
            params.objectName = objectName;
            params.toUserName = toUserName;
            params.toUserAvatar = toUserAvatar;
            return this;
        }

        public AddMyAcquaintancesParams build() {
            return params;
        }
    }
}
