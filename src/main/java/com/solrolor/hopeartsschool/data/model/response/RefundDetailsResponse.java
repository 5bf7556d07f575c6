package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * One refund application and its approval steps; apply_status 1, 2 or 3 is the state of the
 * approval.
 */
public class RefundDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public DataBean data;

        public static class DataBean {
            public String student_name;
            public String student_avatar;
            public String item_name;
            public String course_name;
            public String quit_reason;
            public String deduct_amount;
            public String amount;
            public int apply_status;
            public List<ApprovalFlow> approval_flow;

            /**
             * One step of the approval: who, when and with what result.
             */
            public static class ApprovalFlow {
                public String name;
                public String avatar;
                public String date_time;
                public String status_name;
            }
        }
    }
}
