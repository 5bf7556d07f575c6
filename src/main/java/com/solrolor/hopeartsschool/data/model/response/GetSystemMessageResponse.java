/*
 * Each message entry extends SModel and carries its push type, title, content and created time as
 * Strings. total is a String too, so a pager must parse it before comparing it with the count
 * already loaded.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * A page of system messages; result.total counts them all.
 */
public class GetSystemMessageResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {
            public String id;
            public String push_type;
            public String push_title;
            public String push_content;
            public String created;
        }
    }
}
