/*
 * Runs the main attendance job: the sign-in sheets for a chosen date, syncing clock-ins into
 * attendance, and marking one student of today's sheet as absent. The calendar is driven through
 * clickDay, which finds a month cell by its MonthCellDescriptor tag. otherLessonDay picks a day
 * with a lesson that stays on the current month page, so no page turning is needed here.
 * openSheets and clickDay are reused by AttendanceBranchesTest and SwitchClassJobTest. The
 * assertions rely on the stub store's lessons 2 and 7 and its student ids.
 */
package com.solrolor.hopeartsschool.attend;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.clue.MenuJobTest;
import com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.StudentAttendActivity;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.MonthCellDescriptor;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Attendance from the home menu ("attendance"): sign-in sheets by date, sync, a sheet's students marked. */
public class AttendanceJobTest extends MenuJobTest {

    static String title(RecyclerView sheets, int position) {
        // The title of the sheet at this position, read from its bound row view.
        return ((TextView) row(sheets, position).findViewById(R.id.timeTableTitle)).getText().toString();
    }

    /** Clicks the month calendar's cell of this day (yyyy-MM-dd); false when it is not on the page shown. */
    static boolean clickDay(View view, String day) {
        // The descriptor tag is what marks a view as a calendar cell; other views are only
        // searched through.
        if (view.getTag() instanceof MonthCellDescriptor) {
            MonthCellDescriptor cell = (MonthCellDescriptor) view.getTag();
            // Cells of the neighbouring months are skipped, so a date appearing twice on the page
            // is matched only in the current month; the format uses the default time zone, so the
            // comparison agrees with the local dates that SchoolStore.day is used for here.
            if (cell.isCurrentMonth() && day.equals(new SimpleDateFormat("yyyy-MM-dd").format(cell.getDate()))) {
                view.performClick();
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops at the first matching cell in depth-first order.
                if (clickDay(((ViewGroup) view).getChildAt(i), day)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A day of this month other than today with a lesson of 素描初级一班 (a week ago or in a week). */
    static String otherLessonDay() {
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        // A week ago leaves the month only on days 1 to 7, and then a week ahead falls on day 8 to
        // 14. For example, on the 3rd the result is the 10th, so the day is always on the page
        // shown.
        return SchoolStore.day(weekAgo.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) ? -7 : 7);
    }

    static AttendanceActivity openSheets() {
        openMenu("attendance");
        AttendanceActivity sheets = follow(AttendanceActivity.class);
        RecyclerView list = sheets.findViewById(R.id.timeTableList);
        // The default fixture has a single sheet today, so one row means the load is done.
        waitUntil("today's sign-in sheets", () -> count(list) == 1);
        return sheets;
    }

    @Test
    public void sheetsByDateSyncAndMarkStudents() {
        // the signed-in brand (希望美术) has one class of this teacher with a lesson today, and
        // another once he also teaches 民族舞基础班, where 赵欣怡 clocked in
        SchoolServer.store().find("classes", "id", "3").addProperty("teacher_id", "101");
        // Student 6 is added to lesson 7's clock-ins, so the sync has a second record to turn into
        // attendance.
        SchoolServer.store().find("lessons", "id", "7").getAsJsonArray("clock").add("6");
        openMenu("attendance");
        AttendanceActivity sheets = follow(AttendanceActivity.class);
        RecyclerView list = sheets.findViewById(R.id.timeTableList);
        waitUntil("today's two sign-in sheets", () -> count(list) == 2);
        assertEquals("素描初级一班", title(list, 0));

        sheets.findViewById(R.id.tv_sync).performClick();
        waitUntil("sync", () -> "同步成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the sync the store holds "2" for student 1 on lesson 2 and for student 6 on lesson
        // 7.
        assertEquals("2", SchoolServer.store().find("lessons", "id", "2").getAsJsonObject("attend").get("1").getAsString());
        assertEquals("2", SchoolServer.store().find("lessons", "id", "7").getAsJsonObject("attend").get("6").getAsString());

        String day = otherLessonDay();
        // It must succeed without turning the page, which otherLessonDay guarantees.
        assertEquals(true, clickDay(sheets.findViewById(R.id.calendarContainer), day));
        // Checking the date text avoids accepting the rows still shown from today.
        waitUntil("the sheets of " + day, () -> count(list) == 1 && !title(list, 0).isEmpty()
                && ((TextView) row(list, 0).findViewById(R.id.timeTableGoumaiTime)).getText().toString().contains(day));

        assertEquals(true, clickDay(sheets.findViewById(R.id.calendarContainer), SchoolStore.day(0)));
        waitUntil("today's sheets again", () -> count(list) == 2
                && ((TextView) row(list, 0).findViewById(R.id.timeTableGoumaiTime)).getText().toString().contains(SchoolStore.day(0)));
        row(list, 0).performClick();
        StudentAttendActivity students = follow(StudentAttendActivity.class);
        waitUntil("the sheet's students", () -> students.findViewById(R.id.lvlist) != null
                && ((ListView) students.findViewById(R.id.lvlist)).getAdapter() != null);
        ListView shown = students.findViewById(R.id.lvlist);
        // Four students belong to today's first sheet.
        assertEquals(4, shown.getAdapter().getCount());
        // the "no data" page does not cover the students
        assertEquals(View.GONE, students.findViewById(R.id.emptyPage).getVisibility());
        for (int i = 0; i < shown.getAdapter().getCount(); i++) {
            // A fresh row is built for each position, because the ListView may not have laid out
            // every child; clicking works only because the adapter attaches the listener to the
            // views it returns.
            View row = shown.getAdapter().getView(i, null, shown);
            if ("刘思琪".equals(((TextView) row.findViewById(R.id.studentName)).getText().toString())) {
                row.findViewById(R.id.item_layout).performClick();
            }
        }
        // One of the four students is now selected.
        assertEquals("已选择: 1/4", ((TextView) students.findViewById(R.id.attendanceCount)).getText().toString());
        ShadowLooper.idleMainLooper();
        students.findViewById(R.id.tv_truancy).performClick();
        // The truancy choice asks for confirmation in a popup before it is sent.
        popup().getContentView().findViewById(R.id.sure).performClick();
        waitUntil("the sheet closes", students::isFinishing);
        // Returns to the sheets screen, which reloads and shows the new count.
        back(students, sheets);
        // Student 2 is now stored as "3" on lesson 2.
        assertEquals("3", SchoolServer.store().find("lessons", "id", "2").getAsJsonObject("attend").get("2").getAsString());
        waitUntil("one absent on the sheet", () -> count(list) == 2
                && ((TextView) row(list, 0).findViewById(R.id.timeTableweikaoqin)).getText().toString().contains("1"));
    }
}
