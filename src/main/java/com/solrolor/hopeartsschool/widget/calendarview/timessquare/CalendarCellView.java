package com.solrolor.hopeartsschool.widget.calendarview.timessquare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

/**
 * A day of the month grid. Days of the month before and after show grey; today shows orange; a
 * selected day white on a blue circle; a marked day (one with classes) gets a dot below its
 * number.
 */
public class CalendarCellView extends AppCompatTextView {

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#BBBBBB");
    private static final int COLOR_TODAY = Color.parseColor("#FF7043");
    private static final int COLOR_SELECTED_BG = Color.parseColor("#1688FF");
    static final int COLOR_MARK = Color.parseColor("#1688FF");

    private boolean today;
    private boolean currentMonth = true;
    private boolean marked;
    private int markColor = COLOR_MARK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarCellView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(15);
    }

    public boolean isToday() {
        return today;
    }

    void setDay(int day, boolean currentMonth, boolean today) {
        this.currentMonth = currentMonth;
        this.today = today;
        this.marked = false;
        setText(String.valueOf(day));
        updateTextColor();
        invalidate();
    }

    void setMarked(boolean marked, int markColor) {
        this.marked = marked;
        this.markColor = markColor;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateTextColor();
        invalidate();
    }

    private void updateTextColor() {
        if (isSelected()) {
            setTextColor(Color.WHITE);
        } else if (!currentMonth) {
            setTextColor(COLOR_OTHER_MONTH);
        } else if (today) {
            setTextColor(COLOR_TODAY);
        } else {
            setTextColor(COLOR_TEXT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (isSelected()) {
            paint.setColor(COLOR_SELECTED_BG);
            canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) * 0.4f, paint);
        }
        super.onDraw(canvas);
        if (marked) {
            paint.setColor(isSelected() ? Color.WHITE : markColor);
            canvas.drawCircle(cx, getHeight() * 0.82f, getResources().getDisplayMetrics().density * 2.5f, paint);
        }
    }
}
