package com.solrolor.hopeartsschool.event;

/**
 * The date range chosen in the date picker screen, both ends as yyyy-MM-dd.
 */
public class SelectDateEvent {
    public String startDate;
    public String endDate;

    public SelectDateEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
