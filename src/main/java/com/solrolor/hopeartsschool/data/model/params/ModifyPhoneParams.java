/*
 * Holds the employee id, the new phone, a code and a key for a phone change. setData writes all
 * four in that order, and build() returns the same Builder-owned instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ModifyPhoneParams extends BaseParams {
    String employee_id;
    String phone;
    String code;
    String key;

    public static class Builder {
        ModifyPhoneParams params = new ModifyPhoneParams();

        public Builder setData(String employee_id, String phone, String code, String key) {
            params.employee_id = employee_id;
            params.phone = phone;
            params.code = code;
            params.key = key;
            return this;
        }

        public ModifyPhoneParams build() {
            return params;
        }
    }
}
