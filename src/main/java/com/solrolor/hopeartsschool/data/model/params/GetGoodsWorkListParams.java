/*
 * Holds the merchant, employee, date type and date range of a request. The Builder writes all five
 * fields through one setData call, and build() hands back that same object.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetGoodsWorkListParams extends BaseParams {
    String merchant_id;
    String employee_id;
    String date_type;
    String start_date;
    String end_date;

    public static class Builder {
        GetGoodsWorkListParams params = new GetGoodsWorkListParams();

        /**
         * Each argument is stored as given, null included, and overwrites any value from an
         * earlier call.
         */
        public Builder setData(String merchant_id, String employee_id, String date_type, String start_date, String end_date) {
            params.merchant_id = merchant_id;
            params.employee_id = employee_id;
            params.date_type = date_type;
            params.start_date = start_date;
            params.end_date = end_date;
            return this;
        }

        public GetGoodsWorkListParams build() {
            return params;
        }
    }
}
