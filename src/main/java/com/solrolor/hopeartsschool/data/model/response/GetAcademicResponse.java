/*
 * Carries the daily academic figures under result as five strings, so readers must parse the
 * numbers before use.
 */
package com.solrolor.hopeartsschool.data.model.response;

/**
 * The academic daily figures.
 */
public class GetAcademicResponse extends BaseResponse {
    public ResultBean result;

    public static class ResultBean {
        public String renew_num;
        public String class_student_num;
        public String examination_num;
        public String examination;
        public String return_volume_num;
    }
}
