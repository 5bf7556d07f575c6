/*
 * Here result is a bare list of group records, not a wrapper holding data and total. Every field
 * arrives as a String, including flags such as is_usable, is_delete and is_enforce and the created
 * and modified times.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The groups the user belongs to.
 */
public class GetGroupListResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String id;
        public String merchant_id;
        public String group_name;
        public String type;
        public String is_usable;
        public String is_delete;
        public String modifier_id;
        public String creator_id;
        public String modified;
        public String group_avatar;
        public String created;
        public String is_enforce;
    }
}
