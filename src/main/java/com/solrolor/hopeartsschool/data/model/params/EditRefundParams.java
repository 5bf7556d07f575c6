/*
 * Request parameters for approving or rejecting a refund application, built with chained setters.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class EditRefundParams extends BaseParams{
    public String refund_id ;  // - application ID
    public String employee_id ;  // - 操作人ID
    //    - 申请退费-审核状态;枚举； 1 待审核 2 审核通过 3 审核驳回
    public String status ;// - 状态
    public String reject_reason ;  // - 驳回理由，审核通过时填空字符串

    public static class Builder{
        /**
         * Fields not set through the builder stay null, and build hands back this same instance.
         */
        EditRefundParams params = new EditRefundParams();

        /**
         * Expects the status codes listed on the field, written as strings; for example, "2"
         * approves and "3" rejects.
         */
        public Builder status(String status) {
            params.status = status;
            return this;
        }

        public Builder rejectReason(String rejectReason) {
            params.reject_reason = rejectReason;
            return this;
        }

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }

        public Builder refundId(String refundId) {
            params.refund_id = refundId;
            return this;
        }
        public EditRefundParams build(){
            return params;
        }
    }
}
