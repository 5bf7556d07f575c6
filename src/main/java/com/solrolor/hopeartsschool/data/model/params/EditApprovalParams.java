/*
 * Request parameters for changing an approval's status, assembled with chained builder setters
 * that may be called in any order.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class EditApprovalParams extends BaseParams{
    public String employee_id;
    public String applie_id;
    public String status;
    public String reject_reason;

    public static class Builder{
        /**
         * Each setter writes one field and returns the builder; calling a setter twice keeps the
         * last value, and any field never set stays null.
         */
        EditApprovalParams params = new EditApprovalParams();

        public Builder rejectReason(String rejectReason) {
            params.reject_reason = rejectReason;
            return this;
        }

        public Builder status(String status) {
            params.status = status;
            return this;
        }

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }

        public Builder applie_id(String applieId) {
            params.applie_id = applieId;
            return this;
        }
        /**
         * Returns the same instance the setters filled in.
         */
        public EditApprovalParams build(){
            return params;
        }
    }
}
