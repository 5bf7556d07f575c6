/*
 * Covers the branches of the attendance screens that the main job does not reach: a day with no
 * lessons, a lesson that has not started, a sheet committed with nobody marked, and a failed load
 * followed by a good one. Both tests start from AttendanceJobTest.openSheets and pick days through
 * clickDay, which turns the calendar page when the day is off the current page. The server-side
 * failure is caused by removing a lesson's date from the store and putting it back afterwards.
 */
package com.solrolor.hopeartsschool.attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.clue.MenuJobTest;
import com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.StudentAttendActivity;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The branches the attendance job rests on: empty days, lessons not yet begun, nothing marked. */
public class AttendanceBranchesTest extends MenuJobTest {

    /** Clicks the day's cell, turning the calendar to the next month when the day is not on this one. */
    static void clickDay(AttendanceActivity sheets, String day) {
        // Zero means try the page already shown; then one step right, then left twice. A day in
        // next month is found after the right turn; a day in last month is found after right, left
        // (back to this month), left.
        int[] turns = {0, R.id.right_time, R.id.left_time, R.id.left_time};
        for (int turn : turns) {
            if (turn != 0) {
                sheets.findViewById(turn).performClick();
                // Lets the calendar redraw after the turn, because otherwise the search would
                // still see the old cells.
                ShadowLooper.idleMainLooper();
            }
            if (AttendanceJobTest.clickDay(sheets.findViewById(R.id.calendarContainer), day)) {
                return;
            }
        }
        // All four pages have been tried without finding a cell for this day.
        fail("no calendar cell for " + day);
    }

    @Test
    public void emptyDayFutureLessonAndNothingMarked() {
        AttendanceActivity sheets = AttendanceJobTest.openSheets();
        RecyclerView list = sheets.findViewById(R.id.timeTableList);

        clickDay(sheets, SchoolStore.day(2));
        waitUntil("a day without lessons", () -> count(list) == 0);
        // The empty page is shown in place of the list when the chosen day has no lesson.
        assertEquals(View.VISIBLE, sheets.findViewById(R.id.emptyPage).getVisibility());

        clickDay(sheets, SchoolStore.day(7));
        waitUntil("a lesson in a week", () -> count(list) == 1);
        row(list, 0).performClick();
        // A lesson a week ahead only shows a toast and does not open its students.
        waitToast("您的课程暂时未开始,请耐心等待");
        // Drains every intent that has been started and checks that none of them is the student
        // screen; String.valueOf copes with an intent that has no component.
        for (android.content.Intent started = nextStarted(); started != null; started = nextStarted()) {
            assertNotEquals(StudentAttendActivity.class.getName(), String.valueOf(started.getComponent() == null ? null
                    : started.getComponent().getClassName()));
        }

        clickDay(sheets, SchoolStore.day(0));
        // Matching the date text makes sure the list shows today's reload, not the rows of the
        // previous day.
        waitUntil("today's sheet", () -> count(list) == 1 && ((TextView) row(list, 0).findViewById(R.id.timeTableGoumaiTime))
                .getText().toString().contains(SchoolStore.day(0)));
        row(list, 0).performClick();
        StudentAttendActivity students = follow(StudentAttendActivity.class);
        waitUntil("the sheet's students", () -> students.findViewById(R.id.lvlist) != null
                && ((ListView) students.findViewById(R.id.lvlist)).getAdapter() != null);
        students.findViewById(R.id.attendanceCommit).performClick();
        // With nobody marked, the commit opens no confirm popup.
        assertTrue(popup() == null || !popup().isShowing());
        // The lesson's attendance map stays empty in the store.
        assertEquals(0, SchoolServer.store().find("lessons", "id", "2").getAsJsonObject("attend").size());
    }

    @Test
    public void sheetsShownAgainAfterAFailedLoad() {
        AttendanceActivity sheets = AttendanceJobTest.openSheets();
        RecyclerView list = sheets.findViewById(R.id.timeTableList);
        // a lesson without a date makes the server fail the next load
        JsonElement date = SchoolServer.store().find("lessons", "id", "3").remove("date");
        clickDay(sheets, SchoolStore.day(2));
        // A failed load hides the list itself.
        waitUntil("the failed load", () -> list.getVisibility() == View.GONE);
        // Puts the same date element back so that the next load succeeds.
        SchoolServer.store().find("lessons", "id", "3").add("date", date);
        clickDay(sheets, SchoolStore.day(0));
        waitUntil("today's sheet", () -> count(list) == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
