/*
 * Holds one school name, sch_name, which setData stores as given; build() returns the Builder's
 * single instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetSchoolParams extends BaseParams {
    String sch_name;

    public static class Builder {
        GetSchoolParams params = new GetSchoolParams();

        public Builder setData(String sch_name) {
            params.sch_name = sch_name;
            return this;
        }

        public GetSchoolParams build() {
            return params;
        }
    }
}
