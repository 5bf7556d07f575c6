package com.solrolor.hopeartsschool.widget.calendarview.timessquare;

import java.util.Date;

/**
 * One day cell of the month grid: its date, the day number shown, the grid row (0 is the first
 * week shown) and its state. A cell view carries it as its tag.
 */
public class MonthCellDescriptor {
    private final Date date;
    private final int value;
    private final int row;
    private final boolean currentMonth;
    private final boolean today;
    private boolean selectable;
    private boolean selected;
    private boolean marked;

    MonthCellDescriptor(Date date, int value, int row, boolean currentMonth, boolean today) {
        this.date = date;
        this.value = value;
        this.row = row;
        this.currentMonth = currentMonth;
        this.today = today;
        this.selectable = currentMonth;
    }

    public Date getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }

    public int getRow() {
        return row;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isSelectable() {
        return selectable;
    }

    void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isMarked() {
        return marked;
    }

    void setMarked(boolean marked) {
        this.marked = marked;
    }

    @Override
    public String toString() {
        return "MonthCellDescriptor{date=" + date + ", value=" + value + ", row=" + row
                + ", currentMonth=" + currentMonth + ", today=" + today + ", selectable=" + selectable
                + ", selected=" + selected + ", marked=" + marked + "}";
    }
}
