package com.solrolor.hopeartsschool.data.model.response;

/**
 * Answer of the homework course-filter call; no caller reads more than its status.
 */
public class GetHomeworkSaiXuanGoodsListResponse extends BaseResponse {
}
