/*
 * Holds the phone, new password, code and key for a password reset, in setData's order. The values
 * are stored unchanged, and build() returns the Builder's single instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ResetPwdParams extends BaseParams {
    String phone;
    String password;
    String code;
    String key;

    public static class Builder {
        ResetPwdParams params = new ResetPwdParams();

        public Builder setData(String phone, String password, String code, String key) {
            params.phone = phone;
            params.password = password;
            params.code = code;
            params.key = key;
            return this;
        }

        public ResetPwdParams build() {
            return params;
        }
    }
}
