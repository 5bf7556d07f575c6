/*
 * Request parameters for a market briefing team employee query that carries only the employee id.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetMarketBriefingTeamEmpParams extends BaseParams{
    public String employee_id;
    public static class Builder{
        /**
         * build returns this instance, and employee_id stays null unless employeeId is called.
         */
        GetMarketBriefingTeamEmpParams params = new GetMarketBriefingTeamEmpParams();

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }

        public GetMarketBriefingTeamEmpParams build(){
            return params;
        }
    }
}
