/*
 * Parameters for a release records query, keyed by version code.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetReleaseRecordsParams extends BaseParams {
    String version_code;
    String merchant_id;

    public static class Builder {
        GetReleaseRecordsParams params = new GetReleaseRecordsParams();

        /**
         * Always pairs the given version code with a fixed merchant literal, so callers cannot
         * choose merchant_id.
         */
        public Builder setData(String version_code) {
            params.version_code = version_code;
            params.merchant_id = "huies_merchant";
            return this;
        }

        public GetReleaseRecordsParams build() {
            return params;
        }
    }
}
