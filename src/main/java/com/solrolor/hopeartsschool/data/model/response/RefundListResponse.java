package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of refund applications (to approve, or the records); apply_status 1, 2 or 3 is
 * the state of the approval; result.total counts them all.
 */
public class RefundListResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String refund_id;
            public String student_name;
            public String student_avatar;
            public String item_name;
            public String quit_reason;
            public String apply_time;
            public int apply_status;
        }
    }
}
