package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of the clues behind a market figure; result.total counts them all.
 */
public class GetMarketBriefingDispatchQuantityResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String student_name;
            public String student_avatar;
            public String date_time;
        }
    }
}
