/*
 * Filters and paging for a resource list query; setData fills the filters in one call and pageInfo
 * turns integer paging into strings.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class ResourceListParams extends BaseParams {
    String employee_id;
    String student_name;
    String classification_id;
    String is_hear;
    String intention_id;
    String type;
    List<String> liabler;
    List<String> channel_id; //渠道
    String is_to_store;  //是否到店
    String status; //跟进状态
    String page_size;
    String curr_page;


    public static class Builder {
        ResourceListParams params = new ResourceListParams();

        /**
         * The liabler and channel_id lists are stored as given, not copied, so later changes the
         * caller makes to them show through these params.
         */
        public Builder setData(String employee_id, String student_name, String classification_id, String is_hear, String type, List<String> liabler,List<String> channel_id, String status) {
            params.employee_id = employee_id;
            params.student_name = student_name;
            params.classification_id = classification_id;
            params.is_hear = is_hear;
            params.type = type;
            params.liabler = liabler;
            params.channel_id = channel_id;
            params.status = status;
            return this;
        }


        /**
         * For example, pageInfo(2, 20) sets curr_page to "2" and page_size to "20"; without this
         * call both stay null.
         */
        public Builder pageInfo(int curr_page, int page_size) {
            params.curr_page = String.valueOf(curr_page);
            params.page_size = String.valueOf(page_size);
            return this;
        }

        public ResourceListParams build() {
            return params;
        }
    }

}
