/*
 * Holds one employee id; setData stores it as given, and build() returns the same instance, so
 * later setData calls change it too.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class StudentConditionParams extends BaseParams {
    String employee_id;

    public static class Builder {
        StudentConditionParams params = new StudentConditionParams();

        public Builder setData(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public StudentConditionParams build() {
            return params;
        }
    }
}
