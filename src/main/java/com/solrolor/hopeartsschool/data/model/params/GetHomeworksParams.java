/*
 * Request parameters for listing homework, with query conditions and paging each kept in a string
 * map keyed by fixed names.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.HashMap;
import java.util.Map;

public class GetHomeworksParams extends BaseParams {
    //conditions 是查询条件，page_info 是分页信息，此处大部分涉及分页的操作都是用这种方法来分页
    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public static class Builder {
        GetHomeworksParams params = new GetHomeworksParams();

        /**
         * Both maps must exist before setData or pageInfo put into them; without this constructor
         * those calls would throw a NullPointerException.
         */
        public Builder() {
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Repeated calls overwrite the same four keys, and HashMap also stores null values under
         * them.
         */
        public Builder setData(String merchant_id, String platform_id, String employee_id, String status) {
            params.conditions.put("status", status);
            params.conditions.put("platform_id", platform_id);
            params.conditions.put("merchant_id", merchant_id);
            params.conditions.put("employee_id", employee_id);
            return this;
        }
        /**
         * Appending "" turns each int into text; for example, 2 and 20 give "2" and "20" under
         * curr_page and page_size.
         */
        public Builder pageInfo(int curr_page , int page_size) {
            params.page_infos.put("curr_page" , curr_page+"");
            params.page_infos.put("page_size" , page_size+"");
            return this;
        }


        public GetHomeworksParams build() {
            return params;
        }
    }
}
