/*
 * Holds a phone and a password as plain strings. setData stores them unchanged, and build()
 * returns the instance itself, so no copy is made.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class LoginParams extends BaseParams {
    String phone;
    String password;

    public static class Builder {
        LoginParams params = new LoginParams();

        public Builder setData(String phone, String password) {
            params.phone = phone;
            params.password = password;
            return this;
        }

        public LoginParams build() {
            return params;
        }
    }
}
