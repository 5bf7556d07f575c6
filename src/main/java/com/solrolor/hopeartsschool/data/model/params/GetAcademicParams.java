/*
 * Request parameters for an academic statistics query, optionally narrowed to a list of employees,
 * built with chained setters.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class GetAcademicParams extends BaseParams {

    public String employee_id;
    /**
     * Kept as the caller's list reference, and stays null if search_employee_id is never called.
     */
    public List<String> search_employee_id;
    public String type;
    public String merchant_id;

    public static class Builder{
        GetAcademicParams params = new GetAcademicParams();

        /**
         * Replaces any earlier list rather than adding to it.
         */
        public Builder search_employee_id(List<String> searchEmployeeId) {
            params.search_employee_id = searchEmployeeId;
            return this;
        }

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }

        public Builder merchant_id(String merchantId) {
            params.merchant_id = merchantId;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }
        public GetAcademicParams build(){
            return params;
        }
    }
}
