/*
 * Holds one phone number; setData stores it without checking its format, and build() returns the
 * Builder's instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetVerifyCodeParams extends BaseParams {
    String phone;

    public static class Builder {
        GetVerifyCodeParams params = new GetVerifyCodeParams();

        public Builder setData(String phone) {
            params.phone = phone;
            return this;
        }

        public GetVerifyCodeParams build() {
            return params;
        }
    }
}
