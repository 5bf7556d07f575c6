/*
 * result holds the day's revenue, class consumption and enrolment time, all as Strings as sent.
 */
package com.solrolor.hopeartsschool.data.model.response;

/**
 * The daily operation figures.
 */
public class GetOperationDailyResponse extends BaseResponse {
    public OperationDaily result;

    public static class OperationDaily {
        public String revenue;
        public String class_consumption;
        public String enrolment_time;
    }
}
