package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The lessons of the employee's courses that homework can be given for.
 */
public class GetGoodsWorkListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<GoodsWork> data;

        public static class GoodsWork {
            public String id;
            public String goods_id;
            public String name;
            public String lesson;
            public String url;
            public String count;
        }
    }
}
