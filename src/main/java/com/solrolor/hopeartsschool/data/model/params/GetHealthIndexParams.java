/*
 * Request parameters for a health index query for one year and month across a list of campuses.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class GetHealthIndexParams extends BaseParams{
    public String employee_id;
    /**
     * year and month are strings, so the caller decides their format, and the builder passes them
     * on unchanged.
     */
    public String year;
    public String month;
    public List<String> campus_id;

    public static class Builder{
        GetHealthIndexParams params = new GetHealthIndexParams();

        public Builder employeeId(String employeeId) {
            params.employee_id = employeeId;
            return this;
        }
        public Builder year(String year) {
            params.year = year;
            return this;
        }
        public Builder month(String month) {
            params.month = month;
            return this;
        }
        /**
         * Keeps the caller's list reference and replaces any list set earlier.
         */
        public Builder campus_id(List<String> strings) {
            params.campus_id = strings;
            return this;
        }
        public GetHealthIndexParams build(){
            return params;
        }
    }
}
