/*
 * Holds the same two fields as the course refund variant, employee id and refund id, each set
 * independently through chained setters; an unset one stays null.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class RefundDetailsParams extends BaseParams {
    public String employee_id;
    public String refund_id;

    public static class Builder {
        RefundDetailsParams params = new RefundDetailsParams();


        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public Builder refundId(String refund_id) {
            params.refund_id = refund_id;
            return this;
        }

        public RefundDetailsParams build() {
            return params;
        }
    }
}
