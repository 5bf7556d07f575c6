/*
 * Holds an employee id and a campus id. setData stores both unchecked, and build() returns the
 * Builder's own instance, so setData calls made after build() still change it.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetCourseParams extends BaseParams {
    String employee_id;
    String campus_id;

    public static class Builder {
        GetCourseParams params = new GetCourseParams();

        public Builder setData(String employee_id, String campus_id) {
            params.employee_id = employee_id;
            params.campus_id = campus_id;
            return this;
        }

        public GetCourseParams build() {
            return params;
        }
    }
}
