/*
 * Holds employee_id, phone and clue_id for Dialout.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class DialoutParams extends BaseParams {
    String employee_id;
    String phone;
    String clue_id;

    public static class Builder {
        DialoutParams params = new DialoutParams();

        /**
         * Despite its name, this stores the three arguments into the params and returns the
         * Builder. The phone is kept as given, with no format check.
         */
        public Builder getData(String employee_id, String phone, String clue_id) {
            params.employee_id = employee_id;
            params.phone = phone;
            params.clue_id = clue_id;
            return this;
        }

        public DialoutParams build() {
            return params;
        }
    }
}
