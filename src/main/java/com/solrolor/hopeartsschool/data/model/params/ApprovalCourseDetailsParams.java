/*
 * Request parameters for an approval detail query, set through two chained builder methods that
 * may be called in either order.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * @description: 审核详情
 */
public class ApprovalCourseDetailsParams extends BaseParams{
    public String employee_id;
    public String applie_id;
    public static class Builder{
        /**
         * Fields the caller never sets stay null, and build returns this same instance.
         */
        ApprovalCourseDetailsParams params = new ApprovalCourseDetailsParams();

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }

        public Builder applie_id(String applieId) {
            params.applie_id = applieId;
            return this;
        }
        public ApprovalCourseDetailsParams build(){
            return params;
        }
    }
}
