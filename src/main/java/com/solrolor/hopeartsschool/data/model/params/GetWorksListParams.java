/*
 * Parameters for a works list filtered by employee, student, merchant and mode.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetWorksListParams extends BaseParams {
    String student_id;
    String employee_id;
    String mode;
    String merchant_id;
    String page_size;
    String curr_page;

    public static class Builder {
        GetWorksListParams params = new GetWorksListParams();

        public Builder setData(String employee_id, String type, String merchant_id, String student_id) {
            params.employee_id = employee_id;
            // The argument named type is stored in the mode field.
            params.mode = type;
            params.merchant_id = merchant_id;
            params.student_id = student_id;
            // Paging is fixed to the first page with a size of 99999, so one request returns up to
            // that many entries; any earlier paging values are overwritten.
            params.curr_page = "1";
            params.page_size = "99999";
            return this;
        }

        public GetWorksListParams build() {
            return params;
        }
    }

}
