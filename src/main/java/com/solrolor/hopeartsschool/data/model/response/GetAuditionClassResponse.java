/*
 * Each entry extends SModel and gives a class with its teacher, campus, room and opening date. num
 * and the page's total both arrive as Strings, so they must be parsed before doing arithmetic.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of classes a clue can audition; result.total counts them all.
 */
public class GetAuditionClassResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String id;
            public String name;
            public String teacher_name;
            public String open_date;
            public String campus_name;
            public String class_room;
            public String num;
        }
    }
}
