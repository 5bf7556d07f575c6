/*
 * Holds the employee_id whose apply state is requested.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetApplyStateParams extends BaseParams {
    String employee_id;

    public static class Builder {
        GetApplyStateParams params = new GetApplyStateParams();

        /**
         * Despite its name, this stores employee_id and returns the Builder for chaining.
         */
        public Builder getData(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetApplyStateParams build() {
            return params;
        }
    }
}
