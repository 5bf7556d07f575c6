/*
 * Holds one employee id; setData stores it as given and returns the Builder for chaining, and
 * build() returns the same filled instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ResourceManageParams extends BaseParams {
    String employee_id;

    public static class Builder {
        ResourceManageParams params = new ResourceManageParams();

        public Builder setData(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public ResourceManageParams build() {
            return params;
        }
    }
}
