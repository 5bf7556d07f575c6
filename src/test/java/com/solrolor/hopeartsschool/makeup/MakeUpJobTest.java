package com.solrolor.hopeartsschool.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.clue.MenuJobTest;
import com.solrolor.hopeartsschool.ui.homepage.activity.MakeUpHistoryActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MakeUpLessonDialogActivityActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MakeUpStudentFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MissedLessonListActivity;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;

import org.junit.Test;


/** Make-up lessons from the home menu ("makeup_missedlesson"): missed lessons, matched, submitted, in the history. */
public class MakeUpJobTest extends MenuJobTest {

    static RecyclerView listOf(Activity screen) {
        return ((RecycleviewEmptypage) screen.findViewById(R.id.recycleEmptypage)).getRecyclerView();
    }

    static String cell(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static MissedLessonListActivity openMissed() {
        openMenu("makeup_missedlesson");
        MissedLessonListActivity missed = follow(MissedLessonListActivity.class);
        // the signed-in brand (希望美术): 刘思琪 missed 素描初级一班 a week ago (张雨桐's leave is made up)
        waitUntil("missed lessons", () -> count(listOf(missed)) == 1);
        return missed;
    }

    /** Filters the missed lessons by the class chip at this position. */
    static void filterByClass(MissedLessonListActivity missed, int position) {
        missed.findViewById(R.id.iv_right_img_button1).performClick();
        MakeUpStudentFilterActivity filter = follow(MakeUpStudentFilterActivity.class);
        RecyclerView classes = filter.findViewById(R.id.rv_class);
        waitUntil("classes", () -> count(classes) > 0);
        row(classes, position).findViewById(R.id.displayData).performClick();
        filter.findViewById(R.id.confirmFilter).performClick();
        back(filter, missed);
    }

    @Test
    public void missedLessonMatchedSubmittedAndInHistory() {
        MissedLessonListActivity missed = openMissed();
        filterByClass(missed, 0);
        // each refresh of the list clears the selection: let every load land before selecting
        waitUntil("the missed lessons of 素描初级一班", () -> count(listOf(missed)) == 1);
        settle();
        assertEquals("刘思琪", cell(listOf(missed), 0, R.id.tv_student_name));
        assertEquals("素描初级一班", cell(listOf(missed), 0, R.id.tv_class_name));

        row(listOf(missed), 0).findViewById(R.id.item_layout).performClick();
        assertEquals("已选择：1/1", ((TextView) missed.findViewById(R.id.tv_select_count)).getText().toString());
        missed.findViewById(R.id.tv_confirm).performClick();
        MakeUpLessonDialogActivityActivity time = follow(MakeUpLessonDialogActivityActivity.class);
        time.findViewById(R.id.ll_end_time).performClick();
        pickTime(time, day(1, 11));
        time.findViewById(R.id.ll_start_time).performClick();
        pickTime(time, day(1, 10));
        assertEquals("10:00", ((TextView) time.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("11:00", ((TextView) time.findViewById(R.id.tv_end_time)).getText().toString());
        ((EditText) time.findViewById(R.id.et_remark)).setText("周六补素描课");
        time.findViewById(R.id.tv_confirm).performClick();
        assertTrue(time.isFinishing());
        back(time, missed);
        waitToast("操作成功");
        waitUntil("the made-up lesson leaves the list", () -> count(listOf(missed)) == 0);

        JsonObject made = SchoolServer.store().find("makeups", "remark", "周六补素描课");
        assertEquals(SchoolStore.day(1), made.get("open_date").getAsString());
        assertEquals("10:00", made.get("start_time").getAsString());
        assertEquals("11:00", made.get("end_time").getAsString());

        missed.findViewById(R.id.iv_title_icon).performClick();
        MakeUpHistoryActivity history = follow(MakeUpHistoryActivity.class);
        waitUntil("make-up history", () -> count(listOf(history)) == 2);
        assertEquals("刘思琪", cell(listOf(history), 0, R.id.tv_student_name));
        assertEquals(SchoolStore.day(1) + " 10:00-11:00", cell(listOf(history), 0, R.id.tv_make_up_time));
        assertEquals("周六补素描课", cell(listOf(history), 0, R.id.tv_remark));
    }
}
