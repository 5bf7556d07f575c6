/*
 * Request parameters for an enrolment time list query that carries only the employee id.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * @description: 转正时长
 */
public class GetEnrolmentTimeListParams extends BaseParams{
    public String employee_id;

    public static class Builder {
        /**
         * build returns this same instance, and the field stays null if employeeId is not called.
         */
        GetEnrolmentTimeListParams params = new GetEnrolmentTimeListParams();

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }
        public GetEnrolmentTimeListParams build(){
            return params;
        }
    }
}
