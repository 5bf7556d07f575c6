/*
 * Holds the employee id for a revenue list request; the Builder fills it and build returns the
 * same instance it has been mutating.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetRevenueListParams extends BaseParams {
    public String employee_id;

    public static class Builder {
        GetRevenueListParams params = new GetRevenueListParams();


        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetRevenueListParams build() {
            return params;
        }
    }
}
