/*
 * Holds employee, parent and clue ids for a request. setData takes them in that order and stores
 * them unchanged, and build() returns the instance the Builder created.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class SaveDefaultContactParams extends BaseParams {
    String employee_id;
    String parent_id;
    String clue_id;

    public static class Builder {
        SaveDefaultContactParams params = new SaveDefaultContactParams();

        public Builder setData(String employee_id, String parent_id, String clue_id) {
            params.employee_id = employee_id;
            params.parent_id = parent_id;
            params.clue_id = clue_id;
            return this;
        }

        public SaveDefaultContactParams build() {
            return params;
        }
    }
}
