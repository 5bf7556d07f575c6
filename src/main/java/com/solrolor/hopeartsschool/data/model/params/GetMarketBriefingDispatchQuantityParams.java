/*
 * Request parameters for dispatch count statistics over a date range, a period type and a campus
 * list, with paging supplied as strings.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

/**
 * @description:下発数
 */
public class GetMarketBriefingDispatchQuantityParams extends BaseParams{
    String employee_id;//用户id
    String start_date;//开始日期 如 2017-08-08
    String end_date;
    String type;//周期枚举 1：日，2：周，3：月，4：季，5：年，6：自定义
    List<String> campus_id;//校区id
    String curr_page;
    String page_size;

    public static class Builder{
        GetMarketBriefingDispatchQuantityParams params = new GetMarketBriefingDispatchQuantityParams();
        /**
         * Stores every argument as given, including nulls; the caller must pass curr_page and
         * page_size already formatted as strings.
         */
        public GetMarketBriefingDispatchQuantityParams.Builder setData(String employee_id, String start_date, String end_date, String type, List<String> campusId, String curr_page, String page_size) {
            params.employee_id = employee_id;
            params.start_date = start_date;
            params.end_date = end_date;
            params.type =type;
            params.campus_id = campusId;// 校区id集合
            params. curr_page = curr_page;
            params. page_size = page_size;
            return this;
        }


        /**
         * Returns the builder's single instance, so reusing the builder changes objects that were
         * built earlier.
         */
        public GetMarketBriefingDispatchQuantityParams build(){
            return params;
        }
    }
}
