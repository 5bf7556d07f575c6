/*
 * Holds employee_id and the id to act on for CancelSwitch, set through the Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class CancelSwitchParams extends BaseParams {
    String employee_id;
    String id;

    public static class Builder {
        CancelSwitchParams params = new CancelSwitchParams();

        public Builder setData(String employee_id, String id) {
            params.employee_id = employee_id;
            // The id is stored as given; nothing here checks it for null or empty.
            params.id = id;
            return this;
        }

        public CancelSwitchParams build() {
            return params;
        }
    }
}
