package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.hopeartsschool.entity.MarkerPojo;

import java.util.List;

/**
 * The options of the make-up student filter: courses (goods) and states.
 */
public class GetStudentFilterResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<MarkerPojo> goods;
        public List<MarkerPojo> statusX;
    }
}
