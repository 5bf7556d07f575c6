package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of class termination records; status 1, 2 or 3 is the state of the approval; result.total counts them all.
 */
public class GetApprovalRecordResponse extends BaseResponse {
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
            public int status;
        }
    }
}
