/*
 * Holds seven strings for a student-list request: employee, class type, name, goods id, a
 * classmate filter and a time range. One setData call fills them all, and build() returns that
 * instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetStudentListParams extends BaseParams {
    String employee_id;
    String class_type;
    String name;
    String goods_id;
    String filter_classmate;
    String start_time;
    String end_time;

    public static class Builder {
        GetStudentListParams params = new GetStudentListParams();

        /**
         * Order matters because every argument is a String: passing end_time before start_time
         * would compile and swap the two.
         */
        public Builder setData(String employee_id, String class_type, String name, String goods_id, String filter_classmate, String start_time, String end_time) {
            params.employee_id = employee_id;
            params.class_type = class_type;
            params.name = name;
            params.goods_id = goods_id;
            params.filter_classmate = filter_classmate;
            params.start_time = start_time;
            params.end_time = end_time;
            return this;
        }

        public GetStudentListParams build() {
            return params;
        }
    }
}
