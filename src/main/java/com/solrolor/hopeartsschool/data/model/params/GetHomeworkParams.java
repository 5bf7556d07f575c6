/*
 * Request parameters for fetching one homework item, with all four fields filled in by one builder
 * call.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetHomeworkParams extends BaseParams {

    private String merchant_id;  //商户id
    private String platform_id;  //平台id
    private String employee_id;  //老师id
    private String homework_id;  //题目id

    public static class Builder {
        GetHomeworkParams params = new GetHomeworkParams();
        /**
         * The argument order differs from the field order: teacherId goes to employee_id and
         * questionId goes to homework_id.
         */
        public Builder getData(String merchantId, String teacherId, String questionId, String platformId) {
            params.employee_id = teacherId;
            params.merchant_id =merchantId;
            params.platform_id = platformId;
            params.homework_id = questionId;
            return this;
        }

        public GetHomeworkParams build() {
            return params;
        }
    }
}
