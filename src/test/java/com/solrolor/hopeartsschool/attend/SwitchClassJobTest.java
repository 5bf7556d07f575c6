/*
 * Switches students of one lesson to another lesson of the same class. The switch screen is
 * reached from the switch records, through an AttendanceActivity that picks the origin sheet. A
 * second AttendanceActivity, opened from the switch screen, picks next week's lesson and finishes
 * so that its result returns. openSwitch and chooseNextWeek must run in that order, and the tests
 * then read the new switch row the server adds after the seeded one.
 */
package com.solrolor.hopeartsschool.attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.clue.MenuJobTest;
import com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ClassSwitchRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SwitchClassActivity;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Switch a class from a sign-in sheet: the sheets by date lead to SwitchClassActivity, which moves students to another lesson. */
public class SwitchClassJobTest extends MenuJobTest {

    /** Opens the switch screen from today's sheet and waits for its four students. */
    static SwitchClassActivity openSwitch() {
        openMenu("switch_lesson");
        ClassSwitchRecordActivity records = follow(ClassSwitchRecordActivity.class);
        // tv_to_switch starts the sheets screen, which is used here as a picker for the origin
        // lesson.
        records.findViewById(R.id.tv_to_switch).performClick();
        AttendanceActivity from = follow(AttendanceActivity.class);
        RecyclerView fromSheets = from.findViewById(R.id.timeTableList);
        waitUntil("today's sheet", () -> count(fromSheets) == 1);
        row(fromSheets, 0).performClick();

        SwitchClassActivity sw = follow(SwitchClassActivity.class);
        RecyclerView students = sw.findViewById(R.id.rv_student);
        // Four students are listed for today's lesson of the class.
        waitUntil("the lesson's students", () -> count(students) == 4);
        return sw;
    }

    /** Chooses next week's lesson of the class as the target. */
    static void chooseNextWeek(SwitchClassActivity sw) {
        sw.findViewById(R.id.tv_select_course).performClick();
        AttendanceActivity to = follow(AttendanceActivity.class);
        RecyclerView toSheets = to.findViewById(R.id.timeTableList);
        waitUntil("today's sheet", () -> count(toSheets) == 1);
        // The lesson is seven days ahead, which may be on the next month page, so the turning
        // clickDay is used.
        AttendanceBranchesTest.clickDay(to, SchoolStore.day(7));
        waitUntil("next week's sheet", () -> count(toSheets) == 1 && ((TextView) row(toSheets, 0)
                .findViewById(R.id.timeTableGoumaiTime)).getText().toString().contains(SchoolStore.day(7)));
        row(toSheets, 0).performClick();
        // Choosing a sheet finishes the picker, and back hands its result to the switch screen.
        waitUntil("the target lesson chosen", to::isFinishing);
        back(to, sw);
        // The chosen course text starts with the date of the target lesson.
        assertTrue(((TextView) sw.findViewById(R.id.tv_selected_course)).getText().toString().startsWith(SchoolStore.day(7)));
    }

    @Test
    public void studentMovedFromTodaysLessonToNextWeeks() {
        SwitchClassActivity sw = openSwitch();
        // Selects only the first student.
        row((RecyclerView) sw.findViewById(R.id.rv_student), 0).findViewById(R.id.ll_container).performClick();

        sw.findViewById(R.id.tv_switch).performClick();
        // Without a target the switch is refused before any request is sent.
        waitToast("请先选择目标课程");

        chooseNextWeek(sw);
        sw.findViewById(R.id.tv_switch).performClick();
        waitToast("调课成功");
        assertTrue(sw.isFinishing());
        // Row 0 is the seeded switch, so the one just made is at index 1.
        JsonObject made = SchoolServer.store().rows("switches").get(1);
        // The origin is today's lesson 2 and the target is next week's lesson 3, holding the one
        // selected student.
        assertEquals("2", made.get("origin_id").getAsString());
        assertEquals("3", made.get("target_id").getAsString());
        assertEquals(1, made.getAsJsonArray("students").size());
    }

    @Test
    public void selectAllSwitchesEveryStudent() {
        SwitchClassActivity sw = openSwitch();
        chooseNextWeek(sw);
        // ButterKnife takes the next click once the main looper has run
        for (int id : new int[]{R.id.ll_select_all, R.id.ll_select_all, R.id.tv_switch}) {
            sw.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        waitToast("您还未选择任何学员");

        sw.findViewById(R.id.ll_select_all).performClick();
        ShadowLooper.idleMainLooper();
        sw.findViewById(R.id.tv_switch).performClick();
        waitToast("调课成功");
        // A single select-all moves all four students.
        assertEquals(4, SchoolServer.store().rows("switches").get(1).getAsJsonArray("students").size());
    }
}
