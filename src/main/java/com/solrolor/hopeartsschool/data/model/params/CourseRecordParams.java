/*
 * Request parameters for listing course records on one date at one campus, with optional paging.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class CourseRecordParams extends BaseParams {
    String employee_id;//员工id
    String open_date ;//上课日期：2018-01-01
    String campus_id;//班级校区id

    String curr_page;
    String page_size;

    public static class Builder{
        CourseRecordParams params = new CourseRecordParams();
        /**
         * Leaves curr_page and page_size untouched, so they stay null unless pageInfo is also
         * called.
         */
        public Builder setData(String employee_id, String open_date, String campus_id) {
            params.employee_id = employee_id;
            params.open_date = open_date;
            params.campus_id = campus_id;
            return this;
        }
        /**
         * Converts the ints with String.valueOf; for example, pageInfo(1, 20) stores "1" and "20",
         * and a later call overwrites both.
         */
        public Builder pageInfo(int curr_page , int page_size) {
            params.curr_page = String.valueOf(curr_page);
            params.page_size =String.valueOf(page_size);
            return this;
        }

        public CourseRecordParams build() {
            return params;
        }
    }
}
