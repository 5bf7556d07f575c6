/*
 * Holds the same eight strings, in the same setData order, as MakeUpHistoryParams: employee, name,
 * status, time range, goods id, page and page size. build() returns the instance that setData
 * filled.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class MissedListParams extends BaseParams {
    String employee_id;
    String name;
    String status;
    String start_time;
    String end_time;
    String goods_id;
    String curr_page;
    String page_size;

    public static class Builder {
        MissedListParams params = new MissedListParams();

        /**
         * Every argument is stored as given, so an empty or null filter is passed on unchanged.
         */
        public Builder setData(String employee_id, String name, String status, String start_time, String end_time, String goods_id, String curr_page, String page_size) {
            params.employee_id = employee_id;
            params.name = name;
            params.status = status;
            params.start_time = start_time;
            params.end_time = end_time;
            params.goods_id = goods_id;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;
        }

        public MissedListParams build() {
            return params;
        }
    }
}
