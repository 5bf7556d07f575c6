/*
 * Shows a swipeable month calendar with one ViewPager page per month, from January twenty years
 * back to December twenty years ahead. When inflation finishes it builds the month list, creates
 * four reusable month views and opens on today's month; the adapter hands out those views by
 * position modulo four. Each instantiated page is also kept in a map keyed by its formatted year
 * and month, so callers can mark a month's dates by passing any Date inside it. The last clicked
 * cell is restored when its month is paged back to, and each page change goes to the listener as a
 * formatted label and to the delegate as a Date.
 */
package com.solrolor.hopeartsschool.widget.calendarview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarCellView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarGridView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarRowView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarView;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义日历单元
 */
public class CalendarContainer extends LinearLayout {
    /**
     * 41 years is PREV_YEARS plus the current year plus NEXT_YEARS; times MONTHS_OF_YEAR this
     * gives the 492 pages the adapter reports.
     */
    public static final int MAX_DISPLAY_YEARS = 41;
    public static final int MONTHS_OF_YEAR = 12;
    public static final int PREV_YEARS = 20;
    public static final int NEXT_YEARS = 20;
    static final String TAG = CalendarContainer.class.getSimpleName();
    /**
     * Formats only year and month, and the same string is the key in activeViewHolder and
     * clickedViewHolder, so all dates in one month share a key.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
    @Bind(R.id.calendar)
    ViewPager calendar;
    /**
     * Month key of each page the adapter currently holds, mapped to its view; filled in
     * instantiateItem, emptied in destroyItem, read by markDatesOfMonth and getTodayRow.
     */
    private Map<String, SoftReference<CalendarView>> activeViewHolder = new HashMap<>();
    private PageChangeListener onPageChangeListener = null;
    /**
     * One Calendar per page in ascending order, so index i is the month shown at pager position i.
     */
    private List<Calendar> displayCalendars = new ArrayList<>();
    private DateSelectedDelegate dateSelectedDelegate;
    private MonthSelectedDelegate monthSelectedDelegate;

    public CalendarContainer(Context context) {
        super(context);
        attachView();
    }

    public CalendarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachView();
    }

    public CalendarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        attachView();
    }


    /**
     * Inflates before binding, because binding needs the ViewPager to exist; every constructor
     * calls this.
     */
    private void attachView() {
        CalendarView.isFirst = true;
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_calendar_container, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Steps one page from whatever page is current, with a smooth scroll.
     */
    public void nextPage() {
        calendar.setCurrentItem(calendar.getCurrentItem() + 1, true);
    }

    public void prevPage() {
        calendar.setCurrentItem(calendar.getCurrentItem() - 1, true);
    }

    public void setOnPageChangeListener(PageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Order matters: the month list and the view buffer must exist before setAdapter, because the
     * adapter reads both, and the start page can only be chosen once an adapter is set.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        generateCalendarInstance();
        initInstanceBuffer();
        calendar.setAdapter(adapter);
        displayCurrentMonth();

        calendar.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions index displayCalendars directly, so the label and the delegate's Date
                // fall within the month shown on this page.
                Calendar currentCalendar = displayCalendars.get(position);
                // notify display info
                final String displayInfo = sdf.format(currentCalendar.getTime());
                if (onPageChangeListener != null) {
                    onPageChangeListener.onDisplayInfo(displayInfo);
                }
                // restore the clicked selection
                final CalendarView instance = instanceBuffer.get(position % MAX_BUFFER_SIZE);
                instance.post(new Runnable() {
                    @Override
                    public void run() {
                        if (clickedViewHolder.containsKey(displayInfo)) {
                            clickedViewHolder.get(displayInfo).setSelected(true);
                        }
                    }
                });
                // No null check here, so a MonthSelectedDelegate must be set before the first page
                // change.
                monthSelectedDelegate.onMonthSelected(currentCalendar.getTime());
            }
        });

        // size the container to the anchor view's height, then drop the anchor
        post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, once the anchor has a measured height; the cast relies on the
                // parent giving this view LinearLayout.LayoutParams.
                int height = findViewById(R.id.heightAnchor).getHeight();
                LayoutParams params = (LayoutParams) getLayoutParams();
                params.height = height;
                setLayoutParams(params);
                removeView(findViewById(R.id.heightAnchor));
            }
        });
    }

    /**
     * Example with today in March (MONTH 2): 242 earlier months are prepended, back to January
     * twenty years ago, then the current month, then 249 later months up to December twenty years
     * ahead, 492 entries in all.
     */
    private void generateCalendarInstance() {
        Calendar current = Calendar.getInstance();
        Calendar currentPrevCounter = (Calendar) current.clone();
        Calendar currentNextCounter = (Calendar) current.clone();

        int currentMonth = current.get(Calendar.MONTH);
        // Inserting at index 0 keeps the list ascending, and each entry is a clone, so later steps
        // of the counter don't change months already stored.
        for (int i = 0; i < currentMonth + PREV_YEARS * MONTHS_OF_YEAR; i++) { // prev
            currentPrevCounter.add(Calendar.MONTH, -1);
            Calendar calendar = (Calendar) currentPrevCounter.clone();
            displayCalendars.add(0, calendar);
        }
        displayCalendars.add((Calendar) current.clone());
        // (NEXT_YEARS + 1) * 12 - currentMonth - 1 is the number of months after the current one,
        // up to December of the last year.
        for (int i = 0; i < (NEXT_YEARS + 1) * MONTHS_OF_YEAR - currentMonth - 1; i++) {  // next
            currentNextCounter.add(Calendar.MONTH, 1);
            Calendar calendar = (Calendar) currentNextCounter.clone();
            displayCalendars.add(calendar);

        }
    }

    /**
     * Today's month sits at index currentMonth + 240, the count of months prepended; for March
     * that is 242. The page is set without animation.
     */
    private void displayCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int month = calendar.get(Calendar.MONTH);
        int currentPage = month + PREV_YEARS * MONTHS_OF_YEAR;
        this.calendar.setCurrentItem(currentPage, false);
    }

    public void setDateSelectedDelegate(DateSelectedDelegate dateSelectedDelegate) {
        this.dateSelectedDelegate = dateSelectedDelegate;
    }

    public void setMonthSelectedDelegate(MonthSelectedDelegate monthSelectedDelegate) {
        this.monthSelectedDelegate = monthSelectedDelegate;
    }


    /**
     * Serves the 492 month pages from the four buffered CalendarView instances rather than
     * creating a view per page.
     */
    private PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return MAX_DISPLAY_YEARS * MONTHS_OF_YEAR;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Removes the page and drops its month entry, so markDatesOfMonth and getTodayRow stop
        // seeing that month; the view itself stays in instanceBuffer for reuse.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((CalendarView) object);
            String key = key(position);
            if (activeViewHolder.containsKey(key)) {
                SoftReference<CalendarView> reference = activeViewHolder.remove(key);
                reference.clear();
            }
        }

        // Reuses buffer slot position % 4; for example, positions 242 and 246 share slot 2, so two
        // live pages must never be four positions apart.
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            CalendarView calendarView = instanceBuffer.get(position % MAX_BUFFER_SIZE);
            // Drops the previous month's selections before the view is pointed at this month.
            calendarView.clearOldSelections();
            final Calendar c = displayCalendars.get(position);
            calendarView.setMonthCalendar(c);
            // A fresh listener per instantiation; only one clicked cell is kept across all months,
            // stored under the clicked date's month key, and a DateSelectedDelegate must be set
            // before a date is tapped.
            calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(View v, Date date) {
                    CalendarContainer.this.clickedViewHolder.clear();
                    CalendarContainer.this.clickedViewHolder.put(sdf.format(date), v);
                    dateSelectedDelegate.onDateSelected(v, date);
                }

                @Override
                public void onDateUnselected(Date date) {
                    CalendarContainer.this.clickedViewHolder.clear();
                }
            });
            if (activeViewHolder.containsKey(position)) {
                SoftReference<CalendarView> reference = activeViewHolder.remove(position);
                reference.clear();
            }
            // Stored under the month string, replacing any earlier entry for the same month.
            activeViewHolder.put(key(position), new SoftReference<CalendarView>(calendarView));
            container.addView(calendarView);
            // The tag records this view's month for clearMarked.
            calendarView.setTag(displayCalendars.get(position));
            return calendarView;
        }
    };

    /**
     * Size of the view pool; a page's slot is its position modulo this value.
     */
    final int MAX_BUFFER_SIZE = 4;
    private List<CalendarView> instanceBuffer = new ArrayList<>(MAX_BUFFER_SIZE);

    private void initInstanceBuffer() {
        for (int i = 0; i < MAX_BUFFER_SIZE; i++) {
            instanceBuffer.add(new CalendarView(calendar.getContext()));
        }
    }

    /**
     * Key of a page: the year-month string of its Calendar, equal to key(Date) for any date in
     * that month.
     */
    private String key(int position) {
        return key(displayCalendars.get(position).getTime());
    }

    private String key(Date date) {
        return sdf.format(date);
    }

    /**
     * Marks dates with no role list, so setRoleMake is skipped.
     */
    public void markDatesOfMonth(Date date, ArrayList<Calendar> calendars) {
        markDatesOfMonth(date, calendars, null);
    }

    /**
     * Looks up the view for the month that contains date and does nothing if that month is not
     * currently instantiated. A non-empty role list is applied before the dates are marked, and
     * any exception from these calls is printed, not thrown.
     */
    public void markDatesOfMonth(Date date, ArrayList<Calendar> calendars, List<CalendarView.TimeTableRole> role) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SoftReference<CalendarView> calendarViewRef = activeViewHolder.get(key(date));
        if (calendarViewRef != null) {
            try {
                if (role != null && role.size() > 0) {
                    calendarViewRef.get().setRoleMake(role);
                }
                calendarViewRef.get().markDatesOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), true, false, calendars);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds at most one entry, the last clicked cell keyed by its month; it is cleared before each
     * new selection and on unselect.
     */
    private Map<String, View> clickedViewHolder = new HashMap<>();

    /**
     * Forgets the remembered click, then clears every buffered view and re-marks its tagged month
     * with an empty list; views that were never shown have no tag and are only cleared.
     */
    public void clearMarked() {
        clickedViewHolder.clear();
        for (CalendarView calendarView : instanceBuffer) {
            Calendar calendar = (Calendar) calendarView.getTag();
            calendarView.clearOldSelections();
            if (calendar != null) {
                calendarView.markDatesOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), true, false, new ArrayList<Calendar>());
            }
        }
    }

    /**
     * Base for page listeners with empty ViewPager callbacks. The container calls only
     * onDisplayInfo, with the formatted month label, so a subclass needs to implement just that.
     */
    public abstract static class PageChangeListener implements ViewPager.OnPageChangeListener {

        public abstract void onDisplayInfo(String date);

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Scans the current page's grid rows and their cells and returns the index of the row holding
     * today's cell. It returns 1 when the page has no live view, has no grid or no today cell, or
     * the scan throws, for example on a child that is not a row or a cell.
     */
    public int getTodayRow() {
        int currP = calendar.getCurrentItem();
        if (!activeViewHolder.isEmpty()) {
            SoftReference<CalendarView> calendarViewHolder = activeViewHolder.get(key(currP));
            if (calendarViewHolder != null && calendarViewHolder.get() != null) {
                CalendarView calendarView = calendarViewHolder.get();
                CalendarGridView gridView = calendarView.getGrid();
                if (gridView != null) {
                    try {
                        int childCounter = gridView.getChildCount();
                        for (int i = 0; i < childCounter; i++) {
                            CalendarRowView rowView = (CalendarRowView) gridView.getChildAt(i);
                            int rowViewChildCounter = rowView.getChildCount();
                            for (int j = 0; j < rowViewChildCounter; j++) {
                                CalendarCellView cellView = (CalendarCellView) rowView.getChildAt(j);
                                if (cellView.isToday()) {
                                    return i;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return 1;
    }

    /**
     * Receives the tapped cell view and its date after the remembered click has been updated.
     */
    public interface DateSelectedDelegate {
        public void onDateSelected(View view, Date date);
    }

    /**
     * Receives a Date inside the month of each newly selected page.
     */
    public interface MonthSelectedDelegate {
        public void onMonthSelected(Date date);
    }
}
