/*
 * Here result is a bare list. Each entry names another user by toUserId, toUserName and
 * toUserAvatar, together with a merchant_id.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The user's contacts.
 */
public class GetMyAcquaintancesResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String toUserId;
        public String toUserName;
        public String toUserAvatar;
        public String merchant_id;
    }
}
