/*
 * Holds employee, goods and campus ids for a request. setData writes them in that order without
 * checks, and build() returns the single instance owned by the Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class SyncAttendanceParams extends BaseParams {
    String employee_id;
    String goods_id;
    String campus_id;

    public static class Builder {
        SyncAttendanceParams params = new SyncAttendanceParams();

        public Builder setData(String employee_id, String goods_id, String campus_id) {
            params.employee_id = employee_id;
            params.goods_id = goods_id;
            params.campus_id = campus_id;
            return this;
        }

        public SyncAttendanceParams build() {
            return params;
        }
    }
}
