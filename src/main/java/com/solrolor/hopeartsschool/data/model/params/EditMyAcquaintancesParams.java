/*
 * Request parameters for setting the remark name of a contact or for deleting that contact, with
 * the choice made by the is_delete flag.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * @description: //修改我的铁熟人的备注
 */
public class EditMyAcquaintancesParams extends BaseParams {
    public String fromUserId;
    public String toUserId;
    public String toUserRemarkName;
//    0 是设置备注; 1 是删除铁熟人
    public String is_delete;

    public static class Builder {
        /**
         * Every setter writes one field and returns the builder, so calls can be chained in any
         * order; unset fields stay null.
         */
        EditMyAcquaintancesParams params = new EditMyAcquaintancesParams();

        public Builder fromUserId(String fromUserId) {
            params.fromUserId = fromUserId;
            return this;
        }

        public Builder toUserId(String toUserId) {
            params.toUserId = toUserId;
            return this;
        }

        public Builder toUserRemarkName(String toUserRemarkName) {
            params.toUserRemarkName = toUserRemarkName;
            return this;
        }

        /**
         * Takes the flag as a string, so callers pass "0" or "1", which are the values listed
         * above the field; the value is stored as given.
         */
        public Builder is_delete(String is_delete) {
            params.is_delete = is_delete;
            return this;
        }

        public EditMyAcquaintancesParams build() {
            return params;
        }
    }
}
