/*
 * Each DataBean pairs an initial with the list of schools under it, so a lettered index can be
 * built straight from result.data in the order it was sent.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * Schools grouped by their initial letter.
 */
public class GetSchoolResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {
            public String initial;
            public List<ItemBean> item;

            public static class ItemBean {
                public String id;
                public String name;
            }
        }
    }
}
