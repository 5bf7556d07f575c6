/*
 * Request parameters for fetching one approval's details, built with two chained setters.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * @description: 审核
 */
public class GetApprovalDetailsParams extends BaseParams {
    public String employee_id;
    public String applie_id;
    public static class Builder{
        /**
         * build returns this instance, and any field not set stays null.
         */
        GetApprovalDetailsParams params = new GetApprovalDetailsParams();

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }
        public Builder applieId(String applieId) {
            params.applie_id = applieId;
            return this;
        }
        public GetApprovalDetailsParams build(){
            return params;
        }
    }
}
