/*
 * Carries the campus health figures as one object in result. Each rate and ratio is a String as
 * sent, so readers must parse it before any arithmetic.
 */
package com.solrolor.hopeartsschool.data.model.response;

/**
 * The health index of the campuses.
 */
public class GetHealthIndexResponse extends BaseResponse {
    public BiHealth result;

    public static class BiHealth {
        public String rttendance_rate;
        public String class_average;
        public String full_garden_rate;
        public String teacher_student_ratio;
        public String full_class_rate;
        public String renewal_rate;
        public String number_of_enrolment;
    }
}
