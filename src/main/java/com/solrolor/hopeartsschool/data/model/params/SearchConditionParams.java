/*
 * Holds an employee id and a type string; setData stores both unchanged, and build() returns the
 * Builder's one instance, which repeated build() calls share.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class SearchConditionParams extends BaseParams {
    String employee_id;
    String type;

    public static class Builder {
        SearchConditionParams params = new SearchConditionParams();

        public Builder setData(String employee_id, String type) {
            params.employee_id = employee_id;
            params.type = type;
            return this;
        }

        public SearchConditionParams build() {
            return params;
        }
    }
}
