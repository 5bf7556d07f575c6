/*
 * Holds phone, key and code for CheckCode, set together through the Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class CheckCodeParams extends BaseParams {
    String phone;
    String key;
    String code;

    public static class Builder {
        CheckCodeParams params = new CheckCodeParams();

        /**
         * The three values are stored in argument order with no check, so swapping key and code is
         * not caught here.
         */
        public Builder setData(String phone, String key, String code) {
            params.phone = phone;
            params.key = key;
            params.code = code;
            return this;
        }

        public CheckCodeParams build() {
            return params;
        }
    }
}
