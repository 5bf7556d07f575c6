package com.solrolor.hopeartsschool.widget.calendarview.timessquare;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * One week of the month grid: seven CalendarCellView, Sunday first.
 */
public class CalendarRowView extends LinearLayout {

    public CalendarRowView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
}
