/*
 * Request parameters that carry only the employee id, set through one chained setter.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetEmpDataAuthCampusParams extends BaseParams {
    public String employee_id;

    public static class Builder{
        /**
         * build returns this instance, and employee_id is null unless it was set.
         */
        GetEmpDataAuthCampusParams params = new GetEmpDataAuthCampusParams();

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }
        public GetEmpDataAuthCampusParams build(){
            return params;
        }
    }
}
