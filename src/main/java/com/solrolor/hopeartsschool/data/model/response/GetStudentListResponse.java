/*
 * Groups students under initials in result.data; each group holds ItemBean entries in the order
 * sent.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * My students grouped by the initial letter of their names.
 */
public class GetStudentListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {
            public String initial;
            public List<ItemBean> item;

            /**
             * goods is a list of plain strings. num, works_count and silhouette_count arrive as
             * Strings and must be parsed before doing arithmetic.
             */
            public static class ItemBean {
                public String id;
                public String name;
                public String avatar;
                public String birthday;
                public String num;
                public String phone;
                public List<String> goods;
                public String works_count;
                public String silhouette_count;
            }
        }
    }
}
