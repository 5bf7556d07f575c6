/*
 * Holds employee_id and paging values for GetApproval. The paging values are Strings, not numbers.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetApprovalParams extends BaseParams {
    String employee_id;
    String curr_page;
    String page_size;

    public static class Builder {
        GetApprovalParams params = new GetApprovalParams();

        /**
         * curr_page and page_size are stored as given, with no range or number check, so "0" or ""
         * pass through unchanged.
         */
        public Builder setData(String employee_id, String curr_page, String page_size) {
            params.employee_id = employee_id;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;
        }

        public GetApprovalParams build() {
            return params;
        }
    }
}
