/*
 * Holds one employee id; setData stores it unchanged and returns the Builder, so build() can
 * follow and return the same filled instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetStudentFilterParams extends BaseParams {
    String employee_id;

    public static class Builder {
        GetStudentFilterParams params = new GetStudentFilterParams();

        public Builder setData(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetStudentFilterParams build() {
            return params;
        }
    }
}
