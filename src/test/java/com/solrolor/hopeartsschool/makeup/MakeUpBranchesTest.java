package com.solrolor.hopeartsschool.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.clue.MenuJobTest;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MakeUpLessonDialogActivityActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MakeUpStudentFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MissedLessonListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;

import org.junit.Test;

/** The checks the make-up job rests on: selection, the make-up time, the date-range filter and search. */
public class MakeUpBranchesTest extends MenuJobTest {

    @Test
    public void makeUpNeedsAStudentAndOneDayNotInThePast() {
        MissedLessonListActivity missed = MakeUpJobTest.openMissed();
        missed.findViewById(R.id.tv_confirm).performClick();
        waitToast("请先选择学员");

        row(MakeUpJobTest.listOf(missed), 0).findViewById(R.id.item_layout).performClick();
        missed.findViewById(R.id.tv_confirm).performClick();
        MakeUpLessonDialogActivityActivity time = follow(MakeUpLessonDialogActivityActivity.class);
        time.findViewById(R.id.ll_start_time).performClick();
        pickTime(time, day(-1, 10));
        waitToast("选择日期不能早于当天");
        time.findViewById(R.id.ll_end_time).performClick();
        pickTime(time, day(2, 11));
        time.findViewById(R.id.tv_confirm).performClick();
        waitToast("开始时间与结束时间必须是同一天");
        time.findViewById(R.id.ll_start_time).performClick();
        pickTime(time, day(3, 10));
        waitToast("结束时间不能早于起始时间");
        assertFalse(time.isFinishing());
        assertEquals(1, SchoolServer.store().rows("makeups").size());
    }

    @Test
    public void missedLessonsByNameAndDateRange() {
        MissedLessonListActivity missed = MakeUpJobTest.openMissed();
        search(missed, "李浩然");
        waitUntil("no missed lesson of 李浩然", () -> count(MakeUpJobTest.listOf(missed)) == 0);
        search(missed, "刘思琪");
        waitUntil("the missed lesson of 刘思琪", () -> count(MakeUpJobTest.listOf(missed)) == 1);

        missed.findViewById(R.id.iv_right_img_button1).performClick();
        MakeUpStudentFilterActivity filter = follow(MakeUpStudentFilterActivity.class);
        filter.findViewById(R.id.ll_date).performClick();
        DateSelectActivity range = follow(DateSelectActivity.class);
        ((ItemNameInfoView) range.findViewById(R.id.inivTime)).getValue().performClick();
        DateSelectDialogActivity dates = follow(DateSelectDialogActivity.class);

        dates.findViewById(R.id.sure).performClick();
        waitToast("请选择起始时间");
        pickTimeOf(dates, R.id.time1, day(1, 0));
        waitToast("选择日期不能迟于当前时间");
        pickTimeOf(dates, R.id.time1, day(-6, 0));
        dates.findViewById(R.id.sure).performClick();
        waitToast("请选择结束时间");
        pickTimeOf(dates, R.id.time2, day(-7, 0));
        waitToast("结束时间不能早于起始时间");
        pickTimeOf(dates, R.id.time2, day(-6, 0));
        assertEquals("a one-day range", SchoolStore.day(-6), ((TextView) dates.findViewById(R.id.time2)).getText().toString());
        pickTimeOf(dates, R.id.time2, day(-1, 0));
        dates.findViewById(R.id.sure).performClick();
        back(dates, range);
        back(range, filter);
        assertEquals(SchoolStore.day(-6) + "-" + SchoolStore.day(-1), ((TextView) filter.findViewById(R.id.tv_date)).getText().toString());
        filter.findViewById(R.id.confirmFilter).performClick();
        back(filter, missed);
        // the lesson 刘思琪 missed was a week ago, before the range
        waitUntil("no missed lesson in the range", () -> count(MakeUpJobTest.listOf(missed)) == 0);
    }

    static void search(MissedLessonListActivity missed, String name) {
        missed.findViewById(R.id.search_layout).performClick();
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.searchContent)).setText(name);
        search.findViewById(R.id.ll_search_message).performClick();
        back(search, missed);
    }

    static void pickTimeOf(DateSelectDialogActivity dates, int field, java.util.Calendar time) {
        dates.findViewById(field).performClick();
        pickTime(dates, time);
    }
}
