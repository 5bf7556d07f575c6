/*
 * Holds a single branch_name filter for ClassFilter.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ClassFilterParams extends BaseParams {
    String branch_name;

    public static class Builder {
        ClassFilterParams params = new ClassFilterParams();

        /**
         * This is the only setter and it returns the Builder; leaving it uncalled keeps
         * branch_name null.
         */
        public Builder branchName(String branch_name) {
            params.branch_name = branch_name;
            return this;
        }

        public ClassFilterParams build() {
            return params;
        }
    }
}
