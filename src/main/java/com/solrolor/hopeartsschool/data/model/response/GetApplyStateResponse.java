package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * The employee's call services (e.g. "网络电话") and whether each is usable.
 */
public class GetApplyStateResponse extends BaseResponse {
    public List<Result> result;

    public static class Result {
        public String name;
        public String statusX;
    }
}
