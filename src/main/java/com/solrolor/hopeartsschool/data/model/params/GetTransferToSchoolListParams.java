/*
 * Holds an employee id, a type and paging values; curr_page and page_size travel as strings like
 * the rest. setData fills all four at once, and build() returns that same Builder-owned instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetTransferToSchoolListParams extends BaseParams {
    String employee_id;
    String type;
    String curr_page;
    String page_size;

    public static class Builder {
        GetTransferToSchoolListParams params = new GetTransferToSchoolListParams();

        public Builder setData(String employee_id, String type, String curr_page, String page_size) {
            params.employee_id = employee_id;
            params.type = type;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;
        }

        public GetTransferToSchoolListParams build() {
            return params;
        }
    }
}
