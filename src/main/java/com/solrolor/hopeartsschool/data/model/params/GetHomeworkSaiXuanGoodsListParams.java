/*
 * Holds merchant, platform and employee ids. The Builder sets all three in one setData call, in
 * that order, storing them unchanged with nulls included, and build() returns the filled instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetHomeworkSaiXuanGoodsListParams extends BaseParams {
    String merchant_id;
    String platform_id;
    String employee_id;

    public static class Builder {
        GetHomeworkSaiXuanGoodsListParams params = new GetHomeworkSaiXuanGoodsListParams();

        public Builder setData(String merchant_id, String platform_id, String employee_id) {
            params.merchant_id = merchant_id;
            params.platform_id = platform_id;
            params.employee_id = employee_id;
            return this;
        }

        public GetHomeworkSaiXuanGoodsListParams build() {
            return params;
        }
    }
}
