/*
 * Identifies one refund by employee and refund id for a course refund details request; the two
 * setters can be called in either order before build.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class RefundCourseDetailsParams extends BaseParams {
    public String employee_id;
    public String refund_id;

    public static class Builder {
        RefundCourseDetailsParams params = new RefundCourseDetailsParams();


        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public Builder refundId(String refund_id) {
            params.refund_id = refund_id;
            return this;
        }

        public RefundCourseDetailsParams build() {
            return params;
        }
    }

}
