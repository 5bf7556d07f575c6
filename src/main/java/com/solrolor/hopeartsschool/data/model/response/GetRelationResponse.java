package com.solrolor.hopeartsschool.data.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The relations a parent can have to the student; each is shown by its name.
 */
public class GetRelationResponse extends BaseResponse {
    public List<ResultBean> result;

    public static class ResultBean implements Serializable {
        public String id;
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }
}
