/*
 * Paged system message request for one user and app key; paging values travel as strings.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetSystemMessageParams extends BaseParams {
    String curr_page;
    String page_size;
    String user_id;
    String app_key;

    public static class Builder {
        GetSystemMessageParams params = new GetSystemMessageParams();

        /**
         * Argument order differs from field order: user_id and app_key come first, then curr_page
         * and page_size, so positional calls must follow this signature.
         */
        public Builder setData(String user_id, String app_key, String curr_page, String page_size) {
            params.user_id = user_id;
            params.app_key = app_key;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;
        }

        public GetSystemMessageParams build() {
            return params;
        }
    }
}
