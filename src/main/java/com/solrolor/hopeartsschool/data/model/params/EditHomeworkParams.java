/*
 * Holds the EditHomework fields: the ids from DelHomeworkParams plus the new name, content and
 * deadline.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class EditHomeworkParams extends BaseParams {
    String merchant_id;
    String platform_id;
    String employee_id;
    String homework_id;
    String homework_name;
    String content;
    String deadline;

    public static class Builder {
        EditHomeworkParams params = new EditHomeworkParams();

        /**
         * The first four arguments match DelHomeworkParams.Builder.setData. deadline is a plain
         * String, stored without any format check.
         */
        public Builder setData(String merchant_id, String platform_id, String employee_id, String homework_id, String homework_name, String content, String deadline) {
            params.merchant_id = merchant_id;
            params.platform_id = platform_id;
            params.employee_id = employee_id;
            params.homework_id = homework_id;
            params.homework_name = homework_name;
            params.content = content;
            params.deadline = deadline;
            return this;
        }

        public EditHomeworkParams build() {
            return params;
        }
    }
}
