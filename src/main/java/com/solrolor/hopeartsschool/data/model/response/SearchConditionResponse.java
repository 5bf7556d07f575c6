/*
 * Parsed answer of searchCondition in ApiService; each of the five lists holds the MarkerPojo
 * choices of one filter group.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.hopeartsschool.entity.MarkerPojo;

import java.util.List;

/**
 * The options of the clue filter.
 */
public class SearchConditionResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public List<MarkerPojo> classification;
        public List<MarkerPojo> channel;
        public List<MarkerPojo> status;
        public List<MarkerPojo> hear;
        public List<MarkerPojo> liabler;
    }
}
