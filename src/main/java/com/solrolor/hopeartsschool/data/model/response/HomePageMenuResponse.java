package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The home work menu: groups, each with a name and its entries.
 */
public class HomePageMenuResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String name;
        public List<ItemBean> item;

        public static class ItemBean {
            public String name;
            public String alias;
        }
    }
}
