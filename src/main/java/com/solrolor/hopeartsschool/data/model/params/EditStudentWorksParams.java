/*
 * Request parameters for editing student works, filled in by one setData call.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class EditStudentWorksParams extends BaseParams {
    String modifier_id;
    List<String> path_id;
    String merchant_id;

    public static class Builder {
        EditStudentWorksParams params = new EditStudentWorksParams();

        /**
         * The employee_id argument is stored in modifier_id, and the caller's path list is kept by
         * reference.
         */
        public Builder setData(String employee_id, List<String> path_id, String merchant_id) {
            this.params.modifier_id = employee_id;
            this.params.path_id = path_id;
            this.params.merchant_id = merchant_id;
            return this;
        }

        public EditStudentWorksParams build() {
            return params;
        }
    }
}
