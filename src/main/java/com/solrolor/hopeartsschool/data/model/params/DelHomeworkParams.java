/*
 * Holds the four DelHomework fields: merchant, platform, employee and the homework id.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class DelHomeworkParams extends BaseParams {
    String merchant_id;
    String platform_id;
    String employee_id;
    String homework_id;

    public static class Builder {
        DelHomeworkParams params = new DelHomeworkParams();

        /**
         * The values are stored in argument order, with homework_id last. No argument is checked,
         * so a null homework_id stays null.
         */
        public Builder setData(String merchant_id, String platform_id, String employee_id, String homework_id) {
            params.merchant_id = merchant_id;
            params.platform_id = platform_id;
            params.employee_id = employee_id;
            params.homework_id = homework_id;
            return this;
        }

        public DelHomeworkParams build() {
            return params;
        }
    }
}
