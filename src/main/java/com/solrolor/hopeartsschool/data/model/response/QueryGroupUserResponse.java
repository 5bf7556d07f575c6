package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The members of a group; duty_type "1" is the owner, "3" a manager.
 */
public class QueryGroupUserResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String id;
        public String user_name;
        public String user_avatar;
        public String duty_type;
    }
}
