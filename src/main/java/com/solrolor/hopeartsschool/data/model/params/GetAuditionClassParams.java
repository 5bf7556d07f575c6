/*
 * Request parameters for searching trial classes by name, campus, branch, category, course type
 * and grade, with optional paging.
 */
package com.solrolor.hopeartsschool.data.model.params;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GetAuditionClassParams extends BaseParams {
    String name;
    String campus_id; //校区id
    String branch_id;//教学点id
    String course_type; //试听课程
    String grade_id; //年级Id
    /**
     * Holds a JSON array string, not a single id; setData builds it from two subject values.
     */
    String category_id;//班级科目
    String curr_page;
    String page_size;

    public static class  Builder{
        GetAuditionClassParams params = new GetAuditionClassParams();
        public Builder setData(String name, String campus, String branch, String subject1, String subject2, String lessonType, String suitGrade) {
            params.name = name;
            params.campus_id = campus;
            params.branch_id = branch;
            // Both subjects are always added in order, even when one is null or empty; for
            // example, subjects "a" and "b" give ["a","b"].
            List<String> categories=new ArrayList<String>();//班级科目

            categories.add(subject1);
            categories.add(subject2);
            // A new Gson with default settings turns the list into its JSON array text.
            params.category_id = new Gson().toJson(categories);
            params.course_type = lessonType;
            params.grade_id = suitGrade;
            return this;
        }

        /**
         * String.valueOf turns the ints into strings; for example, 2 and 10 give "2" and "10".
         */
        public Builder pageInfo(int curr_page, int page_size) {
            params.curr_page = String.valueOf(curr_page);
            params.page_size = String.valueOf(page_size);
            return this;
        }

        public GetAuditionClassParams build(){
            return params;
        }
    }

}
