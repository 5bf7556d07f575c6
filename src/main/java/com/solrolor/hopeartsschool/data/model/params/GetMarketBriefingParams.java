/*
 * Request parameters for a market briefing query, optionally narrowed to a list of employees,
 * built with chained setters.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class GetMarketBriefingParams extends BaseParams {
    public String employee_id;
    public String type;
    public List<String> search_employee_id;


    public static class Builder {
        /**
         * The setters may run in any order, each one replaces its field, and unset fields stay
         * null.
         */
        GetMarketBriefingParams params = new GetMarketBriefingParams();

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }

        /**
         * Stores the caller's list reference as given.
         */
        public Builder searchEmployeeId(List<String> searchEmployeeId) {
            params.search_employee_id = searchEmployeeId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public GetMarketBriefingParams build() {
            return params;
        }
    }
}
