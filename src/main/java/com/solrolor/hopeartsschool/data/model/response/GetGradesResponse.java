/*
 * Wraps the grade list as result.data; every item has only an id and a name.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The school grades; each is shown by its name.
 */
public class GetGradesResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            public String id;
            public String name;

            /**
             * Returning name lets any widget that shows items by their string form display the
             * grade name; it returns null when name is absent.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
