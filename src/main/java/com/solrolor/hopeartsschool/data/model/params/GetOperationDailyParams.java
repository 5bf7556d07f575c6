/*
 * Carries one employee id for a daily operation request; the Builder sets it and build hands back
 * the single instance it created.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetOperationDailyParams extends BaseParams {
    public String employee_id;

    public static class Builder {
        GetOperationDailyParams params = new GetOperationDailyParams();


        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetOperationDailyParams build() {
            return params;
        }
    }
}
