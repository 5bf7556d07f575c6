/*
 * Binds the answer that pages class terminations still awaiting a decision. Unlike the entries of
 * GetApprovalRecordResponse, these carry no status field. Each entry extends SModel. total arrives
 * as a String, not a number.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of class terminations to approve; result.total counts them all.
 */
public class GetApprovalResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String applie_id;
            public String student_name;
            public String student_avatar;
            public String course_name;
            public String start_time;
            public String end_time;
            public String quit_reason;
        }
    }
}
