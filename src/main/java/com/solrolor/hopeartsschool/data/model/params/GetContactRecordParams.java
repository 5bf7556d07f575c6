/*
 * Request parameters for the contact records of one clue, with optional paging.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * @description:  联系记录获取
 */
public class GetContactRecordParams extends BaseParams {
    String clue_id; //报名id
    String employee_id;  //员工id
    String curr_page;
    String page_size;
    public static class  Builder{
        GetContactRecordParams params = new GetContactRecordParams();
        /**
         * Paging is not set here; without pageInfo, curr_page and page_size stay null.
         */
        public Builder setData(String clue_id, String employee_id) {
            params.clue_id = clue_id;
            params.employee_id = employee_id;
            return this;
        }

        /**
         * For example, pageInfo(3, 15) stores "3" and "15".
         */
        public Builder pageInfo(int curr_page , int page_size) {
            params.curr_page = String.valueOf(curr_page);
            params.page_size =String.valueOf(page_size);
            return this;
        }

        public GetContactRecordParams build(){
            return params;
        }
    }
}
