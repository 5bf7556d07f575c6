/*
 * Holds one employee id for a request; Builder.setData stores it unchecked, and build() returns
 * the same instance the setter wrote to.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetClassificationParams extends BaseParams {
    String employee_id;

    public static class Builder {
        GetClassificationParams params = new GetClassificationParams();

        public Builder setData(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetClassificationParams build() {
            return params;
        }
    }
}
