package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * A figure (revenue, class consumption or enrolments) by branch, each with its campuses.
 */
public class GetRevenueListResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean {
        public String p_name;
        public String p_campus_sum;
        public List<CampusListBean> campus_list;

        public static class CampusListBean {
            public String campus_name;
            public String campus_sum;
        }
    }
}
