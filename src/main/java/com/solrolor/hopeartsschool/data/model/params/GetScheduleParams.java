/*
 * Holds an employee id, one date and a campus id. setData takes the date second, before campus_id,
 * and build() returns the instance setData wrote into.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetScheduleParams extends BaseParams {
    String employee_id;
    String date;
    String campus_id;

    public static class Builder {
        GetScheduleParams params = new GetScheduleParams();

        public Builder setData(String employee_id, String date, String campus_id) {
            params.employee_id = employee_id;
            params.date = date;
            params.campus_id = campus_id;
            return this;
        }

        public GetScheduleParams build() {
            return params;
        }
    }
}
