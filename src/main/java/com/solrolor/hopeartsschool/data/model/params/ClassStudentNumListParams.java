/*
 * Request parameters for a class student count query over a date range, a period type and a campus
 * list, with paging values supplied as strings.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

/**
 * @description:班级学员数
 */
public class ClassStudentNumListParams extends BaseParams {
    String employee_id;
    String start_date;
    String end_date;
    String type;//周期枚举 1：日，2：周，3：月，4：季，5：年，6：自定义

    List<String> campus_id;//校区id集合
   String curr_page;
    String page_size;

    public static class Builder{
        ClassStudentNumListParams params = new ClassStudentNumListParams();
        /**
         * Stores every argument as given; curr_page and page_size must already be strings, so the
         * caller formats the numbers, and null values pass straight through.
         */
        public Builder setData(String employee_id, String start_date, String
                end_date, String type, List<String> campusId, String curr_page, String page_size) {
            params.employee_id = employee_id;
            params.start_date = start_date;
            params.end_date = end_date;
            params.type = type;
            params.campus_id = campusId;// 校区id集合
            params. curr_page = curr_page;
            params. page_size = page_size;
            return this;
        }

        /**
         * Returns the single instance the builder filled in, not a copy.
         */
        public ClassStudentNumListParams build() {
            return params;
        }
    }
}
