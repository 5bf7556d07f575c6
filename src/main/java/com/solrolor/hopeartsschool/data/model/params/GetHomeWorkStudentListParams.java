/*
 * Holds employee, homework, type and merchant ids for a request. Unlike its siblings, the Builder
 * fills them through getData, which stores all four and returns the Builder so build() can follow.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetHomeWorkStudentListParams extends BaseParams {
    String employee_id;
    String homework_id;
    String type;
    String merchant_id;

    public static class Builder {
        GetHomeWorkStudentListParams params = new GetHomeWorkStudentListParams();

        public Builder getData(String employee_id, String homework_id, String type, String merchant_id) {
            params.employee_id = employee_id;
            params.homework_id = homework_id;
            params.type = type;
            params.merchant_id = merchant_id;
            return this;
        }

        public GetHomeWorkStudentListParams build() {
            return params;
        }
    }
}
