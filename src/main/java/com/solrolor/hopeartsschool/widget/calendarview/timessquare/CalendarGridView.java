package com.solrolor.hopeartsschool.widget.calendarview.timessquare;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The weeks of a month, one CalendarRowView each, top to bottom.
 */
public class CalendarGridView extends LinearLayout {

    public CalendarGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
