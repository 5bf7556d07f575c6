package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The employees of the user's market team; checked marks those picked on the filter.
 */
public class GetMarketBriefingTeamEmpResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {
            public String employee_id;
            public String name;
            public boolean checked;
        }
    }
}
