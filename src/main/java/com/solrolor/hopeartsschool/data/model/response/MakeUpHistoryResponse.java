/*
 * Each make-up entry extends SModel and names the student, class, lesson, make-up and remark as
 * Strings. total is a String that a pager must parse before comparing it with the loaded count.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of make-ups done; result.total counts them all.
 */
public class MakeUpHistoryResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String student_name;
            public String class_name;
            public String lesson;
            public String makeup;
            public String remark;
        }
    }
}
