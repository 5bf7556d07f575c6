package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * One class termination and its approval steps; status 1, 2 or 3 is the state of the approval.
 */
public class GetApprovalDetailsResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String student_name;
        public String student_avatar;
        public String course_name;
        public String start_time;
        public String end_time;
        public String quit_reason;
        public int status;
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
