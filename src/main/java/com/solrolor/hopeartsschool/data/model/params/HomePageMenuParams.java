/*
 * Pairs a member id with an employee id for a home page menu request; setData sets both together,
 * so passing null for either leaves that field null.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class HomePageMenuParams extends BaseParams {
    String member_id;
    String employee_id;


    public static class Builder {
        HomePageMenuParams params = new HomePageMenuParams();

        public Builder setData(String member_id, String employee_id) {
            params.member_id = member_id;
            params.employee_id = employee_id;
            return this;
        }

        public HomePageMenuParams build() {
            return params;
        }
    }
}
