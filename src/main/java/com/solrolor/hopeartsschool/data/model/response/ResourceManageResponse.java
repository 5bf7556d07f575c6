package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The clue modules of the resource screen: titled groups of entries, each with its count and the
 * status its list opens with.
 */
public class ResourceManageResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String title;
        public List<DataBean> data;

        public static class DataBean {
            public String name;
            public String number;
            public String status;
        }
    }
}
