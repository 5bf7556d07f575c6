/*
 * Checks the shared helpers the screens build on, each driven directly under Robolectric with no
 * server. It covers DateUtil's parsing, formatting and offsets, CalendarView's month grid and the
 * paging CalendarContainer, and the positions of the sectioned BiDetailsAdapter with its span
 * lookup. It also covers the single wheel popup and the date-and-time picker. The private helpers
 * at the end build fixed days, read a grid's cells and their MonthCellDescriptor tags in row
 * order, find a month's page, build branch data, bind a holder without a RecyclerView and drag a
 * wheel. Assertions that depend on today work out their expected values from the current date.
 */
package com.solrolor.hopeartsschool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.BiDetailsAdapter;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.BiDetailsHeadHolder;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.BiDetailsMsgHolder;
import com.solrolor.hopeartsschool.utils.adapter.SectionedSpanSizeLookup;
import com.solrolor.hopeartsschool.widget.calendarview.CalendarContainer;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarCellView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.MonthCellDescriptor;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.hopeartsschool.widget.popupwindow.CommonSingleWheelPickerPopupWindow;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** The rules of the shared pieces the screens' jobs rest on: dates, the month grid, sections, wheels. */
@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {

    /**
     * Minute-precision pattern shared by the assertions that parse a time and format it back.
     */
    private static final String MINUTES = "yyyy-MM-dd HH:mm";

    @Test
    public void dateArithmeticAndFormatsTheScreensUse() {
        // the make-up lesson's end is an hour after its start, rolling over day, month and year
        Date start = new Date(DateUtil.date2TimeStamp("2023-12-31 23:30", MINUTES));
        // 2023-12-31 23:30 plus one hour gives 2024-01-01 00:30, so day, month and year must all
        // advance in one step.
        assertEquals("2024-01-01 00:30", DateUtil.getStringByFormat(DateUtil.getDateByOffset(start, Calendar.HOUR_OF_DAY, 1), MINUTES));
        // the week day next to a date; Feb 29 of a leap year is read, not rolled to March
        assertEquals("周四", DateUtil.getWeekNumber("2024-02-29", "yyyy-MM-dd"));
        // A full date-time pattern is accepted too; 2024-03-03 falls on a Sunday.
        assertEquals("周日", DateUtil.getWeekNumber("2024-03-03 08:00", MINUTES));
        // Text that does not parse gives an empty week day rather than an exception.
        assertEquals("", DateUtil.getWeekNumber("明天", "yyyy-MM-dd"));
        // the grid's header starts on Sunday
        assertEquals("日", DateUtil.getWeekNumber(DateUtil.Week.NULL, 0));
        // a system message's server time shown to the minute; unreadable text gives 0
        assertEquals("2024-02-29 08:05", DateUtil.getStringByFormat(DateUtil.date2TimeStamp("2024-02-29 08:05:09", "yyyy-MM-dd HH:mm:ss"), MINUTES));
        // Text in another pattern does not parse and gives 0 instead of throwing.
        assertEquals(0, DateUtil.date2TimeStamp("2024/02/29", "yyyy-MM-dd"));
        // today starts at midnight: pickers refuse days before or after it
        long first = DateUtil.getFirstTimeOfDay();
        // Today's start has zero hours, minutes, seconds and milliseconds, and the next line
        // checks it falls on the current date rather than the day before.
        assertEquals("00:00:00.000", DateUtil.getStringByFormat(first, "HH:mm:ss.SSS"));
        assertEquals(DateUtil.getCurrentDate("yyyy-MM-dd"), DateUtil.getStringByFormat(first, "yyyy-MM-dd"));
        // the timetable's day title
        Date now = new Date();
        // Titles are relative to now: today, yesterday and tomorrow get words.
        assertEquals("今天", DateUtil.getTimeShowString(now));
        assertEquals("昨天", DateUtil.getTimeShowString(DateUtil.getDateByOffset(now, Calendar.DAY_OF_MONTH, -1)));
        assertEquals("明天", DateUtil.getTimeShowString(DateUtil.getDateByOffset(now, Calendar.DAY_OF_MONTH, 1)));
        Date later = DateUtil.getDateByOffset(now, Calendar.DAY_OF_MONTH, 2);
        // Two days ahead and beyond fall back to the month-and-day pattern.
        assertEquals(DateUtil.getStringByFormat(later, "M月d日"), DateUtil.getTimeShowString(later));
        // voice lengths: whole seconds, minutes past 59
        assertEquals("62:05", DateUtil.timeParse(3_725_999));
    }

    @Test
    public void monthGridStartsOnTheSundayBeforeTheFirstAndHoldsTheMonthsDays() {
        // February 2024 starts on a Thursday, so the grid opens with four January days, Jan 28–31
        // in cells 0–3. Feb 1 is in cell 4, and Feb 29 is in cell 4 + 28 = 32.
        Activity activity = Robolectric.setupActivity(Activity.class);
        CalendarView view = new CalendarView(activity);
        view.setMonthCalendar(day(2024, Calendar.FEBRUARY, 15));
        List<MonthCellDescriptor> cells = descriptors(view);
        // Six rows of seven days, 42 cells, even when the month needs fewer rows.
        assertEquals(42, cells.size());
        assertEquals("2024-01-28", DateUtil.getStringByFormat(cells.get(0).getDate(), "yyyy-MM-dd"));
        // Leading days of the month before can't be chosen.
        assertFalse(cells.get(3).isCurrentMonth() || cells.get(3).isSelectable());
        assertEquals(1, cells.get(4).getValue());
        assertEquals(29, cells.get(32).getValue());
        // Cell 32 is in row 32 / 7 = 4, counting rows from 0.
        assertEquals(4, cells.get(32).getRow());
        assertFalse(cells.get(33).isCurrentMonth());
        // a month that starts on a Sunday opens with its 1st
        view.setMonthCalendar(day(2024, Calendar.SEPTEMBER, 30));
        // September 2024 starts on a Sunday, so no leading days come first. The 30th is passed to
        // show that any day selects its whole month.
        assertTrue(descriptors(view).get(0).isCurrentMonth() && descriptors(view).get(0).getValue() == 1);
    }

    @Test
    public void calendarContainerShowsThisMonthWithTodaySelectedAndReportsTheTappedDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The container is taken from the attendance layout so it is built as that screen builds
        // it.
        activity.setContentView(R.layout.activity_attendance);
        CalendarContainer container = activity.findViewById(R.id.calendarContainer);
        final List<Object> picked = new ArrayList<>();
        // All three callbacks report into one list: the tapped cell's tag, the month's Date and
        // the page's formatted string. The reads below tell them apart by index and cast.
        container.setDateSelectedDelegate((v, date) -> picked.add(v.getTag()));
        container.setMonthSelectedDelegate(picked::add);
        container.setOnPageChangeListener(new CalendarContainer.PageChangeListener() {
            @Override
            public void onDisplayInfo(String date) {
                picked.add(date);
            }
        });
        // Runs the posted main-thread work so the pages exist before they are read.
        ShadowLooper.idleMainLooper();

        Calendar today = Calendar.getInstance();
        Calendar first = day(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        // Sunday is 1 in Calendar, so this is the number of leading cells. A month whose 1st is a
        // Thursday (5) has 4.
        int daysBefore = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // Today's row is (leading cells + day − 1) / 7; for Feb 15 2024 that is (4 + 14) / 7 = 2.
        assertEquals((daysBefore + today.get(Calendar.DAY_OF_MONTH) - 1) / 7, container.getTodayRow());

        CalendarView page = pageOf(container, today);
        List<MonthCellDescriptor> days = descriptors(page);
        // Cells and descriptors come in the same row order, so a descriptor's index finds its
        // cell.
        CalendarCellView todayCell = cells(page).get(days.indexOf(days.stream().filter(MonthCellDescriptor::isToday).findFirst().get()));
        CalendarCellView otherCell = cells(page).get(days.indexOf(days.stream().filter(d -> d.isCurrentMonth() && !d.isToday()).findFirst().get()));
        // Today starts selected, and the tap below must move the selection, not add to it.
        assertTrue(todayCell.isSelected());

        otherCell.performClick();
        // The first report after the tap is the tapped cell's descriptor, the tag set on the view.
        MonthCellDescriptor tapped = (MonthCellDescriptor) picked.get(0);
        assertEquals(otherCell.getTag(), tapped);
        assertEquals((daysBefore + tapped.getValue() - 1) / 7, tapped.getRow());
        // The tapped date is rebuilt from the month's prefix and the two-digit day, e.g. the 7th
        // gives the month prefix plus 07.
        assertEquals(DateUtil.getStringByFormat(first.getTime(), "yyyy-MM-") + String.format("%02d", tapped.getValue()),
                DateUtil.getStringByFormat(tapped.getDate(), "yyyy-MM-dd"));
        assertTrue(otherCell.isSelected());
        assertFalse(todayCell.isSelected());

        // the days with classes get their marks on the month shown
        Calendar marked = day(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 2);
        // Only day 2 of the shown month is marked, so a leading or trailing day numbered 2 must
        // stay unmarked.
        container.markDatesOfMonth(today.getTime(), new ArrayList<>(Arrays.asList(marked)));
        for (MonthCellDescriptor d : days) {
            assertEquals(d.isCurrentMonth() && d.getValue() == 2, d.isMarked());
        }

        // the next page is the next month, and says so
        container.nextPage();
        first.add(Calendar.MONTH, 1);
        // Paging forward reports the next month as text through the page listener.
        assertTrue(picked.contains(CalendarContainer.sdf.format(first.getTime())));
        // The cast needs the last report to be the month delegate's Date, so that report comes
        // after the page listener's.
        assertEquals(CalendarContainer.sdf.format(first.getTime()), CalendarContainer.sdf.format((Date) picked.get(picked.size() - 1)));
    }

    @Test
    public void sectionPositionsFollowHeadersItemsAndCollapsedSections() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Three branches with 2, 0 and 1 campuses, so one section has no items at all.
        BiDetailsAdapter adapter = new BiDetailsAdapter(activity, "营收");
        adapter.setData(Arrays.asList(branch("一分部", "甲", "乙"), branch("二分部"), branch("三分部", "丙")));
        FrameLayout parent = new FrameLayout(activity);
        // sections start collapsed: headers only
        assertEquals(3, adapter.getItemCount());
        ((BiDetailsHeadHolder) bind(adapter, parent, 0)).openView.performClick();
        ((BiDetailsHeadHolder) bind(adapter, parent, 2)).openView.performClick();

        // With the first and third sections open, the six positions are: first header, its two
        // campuses, the empty second header, the third header and its one campus.
        assertEquals(6, adapter.getItemCount());
        boolean[] headers = {true, false, false, true, true, false};
        for (int p = 0; p < headers.length; p++) {
            assertEquals("position " + p, headers[p], adapter.isSectionHeaderPosition(p));
            // This adapter uses no footers at any position.
            assertFalse(adapter.isSectionFooterPosition(p));
        }
        assertEquals("乙", ((BiDetailsMsgHolder) bind(adapter, parent, 2)).tvCampus.getText().toString());
        assertEquals("三分部", ((BiDetailsHeadHolder) bind(adapter, parent, 4)).titleView.getText().toString());
        assertEquals("丙", ((BiDetailsMsgHolder) bind(adapter, parent, 5)).tvCampus.getText().toString());
        // In a three-column grid a header spans the whole row and a campus takes one column.
        SectionedSpanSizeLookup spans = new SectionedSpanSizeLookup(adapter, new GridLayoutManager(activity, 3));
        assertEquals(3, spans.getSpanSize(4));
        assertEquals(1, spans.getSpanSize(5));

        // collapsing the first section moves the later positions up
        ((BiDetailsHeadHolder) bind(adapter, parent, 0)).openView.performClick();
        // Collapsing the first section leaves four positions, so the third header moves to 2 and
        // its campus to 3.
        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.isSectionHeaderPosition(2));
        assertEquals("丙", ((BiDetailsMsgHolder) bind(adapter, parent, 3)).tvCampus.getText().toString());
    }

    @Test
    public void wheelsHandBackTheValueTurnedTo() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final Object[] chosen = new Object[1];
        // The callback writes into an array because a lambda can't assign a local variable.
        CommonSingleWheelPickerPopupWindow popup = new CommonSingleWheelPickerPopupWindow(activity,
                Arrays.asList("电话", "到访", "微信"), object -> chosen[0] = object);
        WheelView wheel = popup.getContentView().findViewById(R.id.leftWheelView);
        // One wheel row is taken as 40 dp in pixels at the screen's density.
        int itemHeight = (int) (40 * activity.getResources().getDisplayMetrics().density);
        // Dragging up just past two rows turns from the first entry to the third. The extra 3 px
        // keeps the stop from falling short of it.
        drag(wheel, -2 * itemHeight - 3);
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("微信", chosen[0]);
        // Dragging five rows down from the third entry would pass the top, so the wheel stops at
        // the first entry.
        drag(wheel, 5 * itemHeight);
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("电话", chosen[0]);

        // the date picker: the day wheel keeps to the chosen month's days, leap years included
        TimePickerView picker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY_HOURS_MINS);
        final List<Date> times = new ArrayList<>();
        picker.setOnTimeSelectListener(times::add);
        // Starting from January 31 makes the day wheel clamp when the month changes.
        picker.setTime(new Date(DateUtil.date2TimeStamp("2024-01-31 15:45", MINUTES)));
        // Showing the picker adds its wheels to the activity, which is why they are found through
        // the activity below.
        picker.show();
        ((WheelView) activity.findViewById(R.id.month)).setCurrentItem(1);
        activity.findViewById(R.id.btnSubmit).performClick();
        WheelView year = activity.findViewById(R.id.year);
        // Index 1 of the month wheel is February, so day 31 becomes 29 in leap 2024. One year back
        // the same day becomes 28.
        year.setCurrentItem(year.getCurrentItem() - 1);
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("2024-02-29 15:45", DateUtil.getStringByFormat(times.get(0), MINUTES));
        assertEquals("2023-02-28 15:45", DateUtil.getStringByFormat(times.get(1), MINUTES));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields so the calendar is exactly midnight of the given day;
        // month is Calendar's zero-based constant.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Reads the grid row by row, so the cell for row r and column c sits at index r * 7 + c.
     */
    private static List<CalendarCellView> cells(CalendarView view) {
        List<CalendarCellView> cells = new ArrayList<>();
        ViewGroup grid = view.getGrid();
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int d = 0; d < row.getChildCount(); d++) {
                cells.add((CalendarCellView) row.getChildAt(d));
            }
        }
        return cells;
    }

    private static List<MonthCellDescriptor> descriptors(CalendarView view) {
        return cells(view).stream().map(cell -> (MonthCellDescriptor) cell.getTag()).collect(Collectors.toList());
    }

    private static CalendarView pageOf(CalendarContainer container, Calendar month) {
        // The pager holds several month pages, each tagged with its Calendar. They are compared
        // through the container's own month format, so two days of one month match.
        ViewGroup pager = container.findViewById(R.id.calendar);
        for (int i = 0; i < pager.getChildCount(); i++) {
            Calendar shown = (Calendar) pager.getChildAt(i).getTag();
            if (CalendarContainer.sdf.format(shown.getTime()).equals(CalendarContainer.sdf.format(month.getTime()))) {
                return (CalendarView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page for this month");
    }

    /**
     * Builds one branch with its campuses; with no campus names the list is empty, not null.
     */
    private static GetRevenueListResponse.ResultBean branch(String name, String... campuses) {
        GetRevenueListResponse.ResultBean bean = new GetRevenueListResponse.ResultBean();
        bean.p_name = name;
        bean.campus_list = new ArrayList<>();
        for (String campus : campuses) {
            GetRevenueListResponse.ResultBean.CampusListBean c = new GetRevenueListResponse.ResultBean.CampusListBean();
            c.campus_name = campus;
            bean.campus_list.add(c);
        }
        return bean;
    }

    /**
     * Creates a holder for the position's view type and binds it without a RecyclerView, so the
     * click listeners set during binding can be driven directly.
     */
    private static RecyclerView.ViewHolder bind(BiDetailsAdapter adapter, ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Sends down, move and up at the same x, 10 ms apart, so the wheel sees one drag of dy; a
     * negative dy moves the finger up.
     */
    private static void drag(View wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }
}
