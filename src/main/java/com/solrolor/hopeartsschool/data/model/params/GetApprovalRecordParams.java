/*
 * Holds the same three fields as GetApprovalParams: employee_id plus String paging values.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetApprovalRecordParams extends BaseParams {
    String employee_id;
    String curr_page;
    String page_size;

    public static class Builder {
        GetApprovalRecordParams params = new GetApprovalRecordParams();

        /**
         * The paging values are stored as given. This class does not check or work out which page
         * comes next.
         */
        public Builder setData(String employee_id, String curr_page, String page_size) {
            params.employee_id = employee_id;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;
        }

        public GetApprovalRecordParams build() {
            return params;
        }
    }
}
