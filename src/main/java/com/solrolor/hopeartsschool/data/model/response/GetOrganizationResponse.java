/*
 * DataBean is recursive: sublist holds child departments of the same type, so the tree can nest to
 * any depth.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * A department of the organisation tree: its sub-departments (with their member counts) and its
 * members.
 */
public class GetOrganizationResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        public static class DataBean {
            public String id;
            public String name;
            public String num;
            public List<DataBean> sublist;
            public List<UserInfoBean> user_info;

            /**
             * Each member carries both a member_id and an emp_id, alongside the name, phone and
             * avatar, all as Strings.
             */
            public static class UserInfoBean {
                public String member_id;
                public String emp_id;
                public String realname;
                public String phone;
                public String avatar;
            }
        }
    }
}
