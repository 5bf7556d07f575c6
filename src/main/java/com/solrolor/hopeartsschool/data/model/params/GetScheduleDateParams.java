/*
 * Holds an employee id and a start and end date. setData stores the three strings unchanged in
 * that order, and build() returns the Builder's single instance, which later calls share.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetScheduleDateParams extends BaseParams {
    String employee_id;
    String start_date;
    String end_date;

    public static class Builder {
        GetScheduleDateParams params = new GetScheduleDateParams();

        public Builder setData(String employee_id, String start_date, String end_date) {
            params.employee_id = employee_id;
            params.start_date = start_date;
            params.end_date = end_date;
            return this;
        }

        public GetScheduleDateParams build() {
            return params;
        }
    }
}
