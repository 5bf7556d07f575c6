/*
 * Request parameters for a class consumption list query that carries only the employee id.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * @description: 课消
 */
public class GetClassConsumptionListParams extends BaseParams {
    public String employee_id;

    public static class Builder {
        /**
         * build returns this instance, and employee_id stays null if employeeId is never called.
         */
        GetClassConsumptionListParams params = new GetClassConsumptionListParams();

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }

        public GetClassConsumptionListParams build() {
            return params;
        }

    }
}
