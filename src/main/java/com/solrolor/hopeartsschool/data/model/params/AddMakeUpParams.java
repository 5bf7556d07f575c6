/*
 * Holds the AddMakeUp request fields, including a list of attend_id values. The Builder sets them
 * all at once.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class AddMakeUpParams extends BaseParams {
    String employee_id;
    List<String> attend_id;
    String open_date;
    String start_time;
    String end_time;
    String remark;

    public static class Builder {
        AddMakeUpParams params = new AddMakeUpParams();

        public Builder setData(String employee_id, List<String> attend_id, String open_date, String start_time, String end_time, String remark) {
            params.employee_id = employee_id;
            // The caller's list is kept by reference, not copied, so changing that list afterwards
            // changes these params.
            params.attend_id = attend_id;
            params.open_date = open_date;
            params.start_time = start_time;
            params.end_time = end_time;
            params.remark = remark;
            return this;
        }

        public AddMakeUpParams build() {
            return params;
        }
    }
}
