/*
 * Drives the data tab of the signed-in main screen against the stub school server and checks the
 * day's figures, the health index with its campus and month filters, the market and education
 * briefings, and the detail lists behind them. Each test starts with signInToData and then works
 * the screen through small helpers. choose taps an entry of the popup that is showing. follow is
 * called with the class of the screen a tap should open. list waits for a list to reach an exact
 * row count, and row lays a list out before it fetches a row. The expected figures rest on the
 * rows SchoolServer holds, so changing that data changes them. The last test stops the server to
 * bring up the error pages.
 */
package com.solrolor.hopeartsschool.homedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.clue.MenuJobTest;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BiDetailsActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BuKePersonalActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BuKeTeamActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.ClassEducationPersonalActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.ClassEducationTeamActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.DailyBranchCampusSelectActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.DailyCampusSelectActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.MarketUserCheckActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.PersonalMarketActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.TeamMarketActivity;
import com.solrolor.hopeartsschool.widget.TitleBar;

import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;
import com.solrolor.www.lib.widget.dialog.CommonProgressDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The data tab: the day's figures, health index, briefings, the campus filter and the details. */
public class DataJobTest extends JobTest {

    /** Signs in and opens the data tab; returns the tab's view. */
    static View signInToData() {
        // Index.DATA picks the data tab's button by its position among the bottom bar's children.
        MainActivity main = signIn();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainActivity.Index.DATA).performClick();
        // Runs the work the tab switch posted, so fragmentContainer already holds the data tab's
        // views when it is returned.
        ShadowLooper.idleMainLooper();
        return main.findViewById(R.id.fragmentContainer);
    }

    /**
     * Reads a TextView's text as a String; the cast throws ClassCastException if the id names some
     * other kind of view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the view at a fixed 1080 by 1920 pixels with EXACTLY specs, so a view
     * that has not been sized by a window still gets its children placed at real positions.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays the list out first because a RecyclerView only creates row views during layout;
     * findViewByPosition returns null for a position that falls outside the 1920-pixel height, so
     * callers can reach only the rows that fit.
     */
    static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the entry of the chooser window that is showing. */
    static void choose(int id) {
        // Robolectric records each PopupWindow that is shown; the latest one is the chooser the
        // caller's tap just opened, and the assertion stops a test whose tap opened nothing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        window.getContentView().findViewById(id).performClick();
        // Idling runs the work the entry's click posted before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** The rows a list screen of the data tab shows, once its answer is in. */
    static RecyclerView list(android.app.Activity screen, int rows) {
        // swipe_target is the RecyclerView id that the data tab's list screens share, which lets
        // this one helper serve all of them.
        RecyclerView rv = screen.findViewById(R.id.swipe_target);
        // The adapter may be set only once the answer arrives, so the check tests it for null
        // first; an exact count means rows = 0 waits for an empty list rather than for any list.
        waitUntil(screen.getClass().getSimpleName() + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /** Ticks the given rows of the staff picker and confirms. */
    static void pickStaff(int... rows) {
        // Expects two staff rows; the name check on row 0 pins their order, so the row indexes
        // passed in pick the intended people.
        MarketUserCheckActivity picker = follow(MarketUserCheckActivity.class);
        RecyclerView rv = list(picker, 2); // 王老师, 李老师 of 教学部
        assertEquals("王老师", text(row(rv, 0), R.id.tv_name));
        for (int r : rows) {
            row(rv, r).performClick();
        }
        ((TitleBar) picker.findViewById(R.id.titleBar)).getRightTextButton().performClick();
        // Runs what the title bar's confirm button posted, so the tab's next request has already
        // started when the caller waits on it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dataTabShowsTheDaysFiguresHealthAndBriefings() {
        View tab = signInToData();
        waitUntil("the day's figures", () -> !text(tab, R.id.revenue).isEmpty() && !text(tab, R.id.zaidurenshu).isEmpty()
                && !text(tab, R.id.paidanliang).isEmpty() && !text(tab, R.id.daibanliang).isEmpty());
        // today's payments of all campuses
        assertEquals("19200元", text(tab, R.id.revenue));
        assertEquals("5100元", text(tab, R.id.classCount));
        assertEquals("5人", text(tab, R.id.signCount));
        // health index of all campuses: 65 enrolled, 62 reading of 90 places
        assertEquals("65", text(tab, R.id.zaidurenshu));
        // 62 of 90 places is about 68.9 percent, which the tab shows as 69%; the 65 enrolled is
        // shown apart from it.
        assertEquals("69%", text(tab, R.id.manyuanlv));
        // the user's own clue of today; the 6 students of the user's two classes (4 + 3, one in both)
        assertEquals("1", text(tab, R.id.paidanliang));
        assertEquals("0", text(tab, R.id.chengjiaoliang));
        // 6 rather than 7: the student who is in both classes is counted once, 4 + 3 - 1 = 6.
        assertEquals("6", text(tab, R.id.daibanliang));
    }

    @Test
    public void campusFilterChangesTheHealthIndex() {
        View tab = signInToData();
        // Waits for the unfiltered figure first, so the later change to 32 can only come from the
        // campus filter.
        waitUntil("the health index", () -> "65".equals(text(tab, R.id.zaidurenshu)));

        tab.findViewById(R.id.healthCheck).performClick();
        choose(R.id.select_picture); // 选择校区
        DailyCampusSelectActivity branches = follow(DailyCampusSelectActivity.class);
        // Two branches are listed; tapping the first opens that branch's own campus list.
        RecyclerView rv = list(branches, 2);
        assertEquals("美术分院", text(row(rv, 0), R.id.tvCampus));
        row(rv, 0).performClick();
        DailyBranchCampusSelectActivity campuses = follow(DailyBranchCampusSelectActivity.class);
        RecyclerView crv = list(campuses, 2);
        assertEquals("东城校区", text(row(crv, 0), R.id.tv_name));
        // Ticks the first campus; confirming after a tick finishes the picker, which the
        // isFinishing check shows.
        row(crv, 0).performClick();
        ((TitleBar) campuses.findViewById(R.id.titleBar)).getRightTextButton().performClick();
        assertTrue(campuses.isFinishing());

        // The filtered figures are 32 enrolled and 75% for this one campus, in place of 65 and 69%
        // for all campuses.
        waitUntil("the health index of 东城校区", () -> "32".equals(text(tab, R.id.zaidurenshu)));
        assertEquals("75%", text(tab, R.id.manyuanlv));
    }

    @Test
    public void campusPickerConfirmsOnlyATickedCampus() {
        View tab = signInToData();
        tab.findViewById(R.id.healthCheck).performClick();
        choose(R.id.select_picture);
        // Row 1 is the second branch, which has just one campus.
        row(list(follow(DailyCampusSelectActivity.class), 2), 1).performClick(); // 音乐分院
        DailyBranchCampusSelectActivity campuses = follow(DailyBranchCampusSelectActivity.class);
        RecyclerView crv = list(campuses, 1);
        TextView confirm = ((TitleBar) campuses.findViewById(R.id.titleBar)).getRightTextButton();
        confirm.performClick(); // nothing ticked: stays
        assertFalse(campuses.isFinishing());
        row(crv, 0).performClick();
        row(crv, 0).performClick(); // ticked and unticked again
        confirm.performClick();
        assertFalse(campuses.isFinishing());
        // A third tap ticks the campus again, and only then does the confirm finish the picker.
        row(crv, 0).performClick();
        confirm.performClick();
        assertTrue(campuses.isFinishing());
        // 12 is the figure of that single campus, so the confirmed pick reached the tab.
        waitUntil("the health index of 南城校区", () -> "12".equals(text(tab, R.id.zaidurenshu)));
    }

    @Test
    public void revenueDetailsShowEachBranchAndItsCampuses() {
        View tab = signInToData();
        tab.findViewById(R.id.revenueView).performClick();
        BiDetailsActivity details = follow(BiDetailsActivity.class);
        RecyclerView rv = list(details, 2);
        View art = row(rv, 0);
        assertEquals("美术分院", text(art, R.id.titleView));
        // Branch rows show their revenue in tvMsg and campus rows in tvContext, so the id that is
        // read depends on the kind of row.
        assertEquals("营收金额: 19200", text(art, R.id.tvMsg));
        art.findViewById(R.id.openView).performClick(); // unfolds its campuses
        // Two branch rows plus the two campuses of the first branch make four rows: the campuses
        // sit at positions 1 and 2, which pushes the second branch to 3.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("东城校区", text(row(rv, 1), R.id.tvCampus));
        assertEquals("营收金额: 12800", text(row(rv, 1), R.id.tvContext));
        assertEquals("营收金额: 0", text(row(rv, 3), R.id.tvMsg)); // 音乐分院: its revenue was yesterday
    }

    @Test
    public void marketBriefingPersonalAndTeamWithTheirListsAndPickedStaff() {
        View tab = signInToData();
        // The personal count of 1 matches the single row the personal list shows below.
        waitUntil("the personal briefing", () -> "1".equals(text(tab, R.id.paidanliang)));
        tab.findViewById(R.id.paiDanPersonalClick).performClick();
        PersonalMarketActivity mine = follow(PersonalMarketActivity.class);
        RecyclerView rv = list(mine, 1);
        assertEquals("郑小天", text(row(rv, 0), R.id.tv_name));

        tab.findViewById(R.id.marketPersonalDaily).performClick();
        choose(R.id.select_picture); // 团队市场简报
        // Picking the team briefing swaps which of the two views is shown; isShown also needs
        // every ancestor to be visible.
        assertTrue(tab.findViewById(R.id.teamMarketView).isShown());
        assertFalse(tab.findViewById(R.id.personalMarketView).isShown());
        waitUntil("the team briefing", () -> "1".equals(text(tab, R.id.paidanliangTuanDui)));
        tab.findViewById(R.id.paiDanTeamClick).performClick();
        list(follow(TeamMarketActivity.class), 1);

        // only 李老师 picked: none of the clues of today are his
        tab.findViewById(R.id.marketDailyCheck).performClick();
        // Row 1 of the staff picker is the second staff member; with only him picked, the team
        // count drops from 1 to 0.
        pickStaff(1);
        waitUntil("the briefing of 李老师", () -> "0".equals(text(tab, R.id.paidanliangTuanDui)));
    }

    @Test
    public void educationBriefingPersonalAndTeamWithTheirListsAndPickedStaff() {
        View tab = signInToData();
        waitUntil("the personal education briefing", () -> "6".equals(text(tab, R.id.daibanliang)));
        tab.findViewById(R.id.daibanliangView).performClick();
        RecyclerView classes = list(follow(ClassEducationPersonalActivity.class), 2); // 王老师's own two classes
        assertEquals("素描初级一班", text(row(classes, 0), R.id.tv_name));
        tab.findViewById(R.id.yibukeView).performClick();
        // Only checks that the make-up screen opens; its rows are checked in a later test.
        assertTrue(follow(BuKePersonalActivity.class) != null);

        tab.findViewById(R.id.geRenJiaoWu).performClick();
        choose(R.id.select_picture); // 团队教务简报
        // The chosen label replaces the heading text, and the tab reads that text back here.
        assertEquals("团队教务简报", text(tab, R.id.geRenJiaoWu));
        assertTrue(tab.findViewById(R.id.TeamJiaoWu).isShown());
        tab.findViewById(R.id.daibanliangView).performClick();
        RecyclerView team = list(follow(ClassEducationTeamActivity.class), 3); // 教学部: 李老师's class too
        assertEquals("李老师", text(row(team, 2), R.id.tv_name));
        tab.findViewById(R.id.yibukeView).performClick();
        assertTrue(follow(BuKeTeamActivity.class) != null);

        // only 李老师 picked: his one class with one student
        tab.findViewById(R.id.TeamJiaoWu).performClick();
        // With row 1 picked alone the education count becomes 1, against 6 for the signed-in
        // user's own classes.
        pickStaff(1);
        waitUntil("the education briefing of 李老师", () -> "1".equals(text(tab, R.id.daibanliang)));
    }

    @Test
    public void healthIndexFollowsThePickedMonth() {
        View tab = signInToData();
        waitUntil("the health index of this month", () -> "65".equals(text(tab, R.id.zaidurenshu)));
        tab.findViewById(R.id.healthCheck).performClick();
        choose(R.id.take_picture); // 选择时间
        // day(-366, 0) lands a year and a day back, in a month the store holds no figures for; the
        // tab's own activity serves as the context the picker needs.
        MenuJobTest.pickTime((android.app.Activity) tab.getContext(), MenuJobTest.day(-366, 0)); // a month of last year
        waitUntil("the health index of a month without figures", () -> "0".equals(text(tab, R.id.zaidurenshu)));
        // With no places on record the fill rate reads 0%.
        assertEquals("0%", text(tab, R.id.manyuanlv));
    }

    /** Waits until no loading dialog shows: the answer of the last request is in. */
    static void loaded() {
        // Every shown dialog is checked, so an older progress dialog that is still showing also
        // holds up the wait.
        waitUntil("the loading dialog closed", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof CommonProgressDialog && d.isShowing()));
    }

    @Test
    public void educationBriefingMadeUpFigureMatchesItsListAndItsLoadingDialogCloses() {
        View tab = signInToData();
        waitUntil("the education briefing", () -> "6".equals(text(tab, R.id.daibanliang)));
        assertEquals("1", text(tab, R.id.yibuke)); // 张雨桐's absence, made up three days ago
        tab.findViewById(R.id.yibukeView).performClick();
        RecyclerView rv = list(follow(BuKePersonalActivity.class), 2); // the absences in 王老师's class of this brand
        // Row 0 is a make-up row with nothing after its time label, while row 1 carries the date
        // three days back.
        assertEquals("补课时间:", text(row(rv, 0), R.id.tvDate));
        assertEquals("张雨桐", text(row(rv, 1), R.id.tv_name));
        assertEquals("补课时间:" + SchoolStore.day(-3), text(row(rv, 1), R.id.tvDate));

        tab.findViewById(R.id.geRenJiaoWu).performClick();
        choose(R.id.select_picture); // 团队教务简报: asked anew, alone
        // Switching to the team briefing sends a fresh request; loaded checks that its progress
        // dialog closes.
        loaded();
    }

    /** On a team report: picks 西城校区 and waits for its rows, then picks the range of ten to two days ago. */
    static void campusThenRange(android.app.Activity screen, View filter, int campusRows) {
        // filter is the title-bar button each team report uses to open its chooser; it is tapped
        // twice, once for each filter.
        filter.performClick();
        choose(R.id.take_picture); // 校区
        row(list(follow(DailyCampusSelectActivity.class), 2), 0).performClick(); // 美术分院
        DailyBranchCampusSelectActivity campuses = follow(DailyBranchCampusSelectActivity.class);
        row(list(campuses, 2), 1).performClick(); // 西城校区
        ((TitleBar) campuses.findViewById(R.id.titleBar)).getRightTextButton().performClick();
        // Waits for the campus-filtered rows before changing the range, so the range request runs
        // with the campus already set.
        list(screen, campusRows);
        filter.performClick();
        choose(R.id.select_picture); // 时间段
        DateSelectDialogActivity dates = follow(DateSelectDialogActivity.class);
        // time1 and time2 open the start and end pickers; day(-10, 0) and day(-2, 0) set the range
        // from ten to two days ago.
        dates.findViewById(R.id.time1).performClick();
        MenuJobTest.pickTime(dates, MenuJobTest.day(-10, 0));
        dates.findViewById(R.id.time2).performClick();
        MenuJobTest.pickTime(dates, MenuJobTest.day(-2, 0));
        dates.findViewById(R.id.sure).performClick();
        // back goes from the date screen to the report, which then reloads; loaded waits for that
        // request's dialog to close.
        MenuJobTest.back(dates, screen);
        loaded();
    }

    @Test
    public void teamReportsFollowACampusPickAndKeepItForADateRange() {
        View tab = signInToData();
        tab.findViewById(R.id.marketPersonalDaily).performClick();
        choose(R.id.select_picture); // 团队市场简报
        tab.findViewById(R.id.paiDanTeamClick).performClick();
        TeamMarketActivity market = follow(TeamMarketActivity.class);
        list(market, 1); // 郑小天 of today, 东城校区
        // The market report filters with the title bar's second image button; with 西城校区 alone it
        // lists no row of today, and then one row in the range.
        campusThenRange(market, ((TitleBar) market.findViewById(R.id.titleBar)).getRightImgButton2(), 0);
        assertEquals("周小宇", text(row(list(market, 1), 0), R.id.tv_name)); // 孙小美 of 东城校区 left out

        tab.findViewById(R.id.geRenJiaoWu).performClick();
        choose(R.id.select_picture); // 团队教务简报
        tab.findViewById(R.id.daibanliangView).performClick();
        ClassEducationTeamActivity classes = follow(ClassEducationTeamActivity.class);
        list(classes, 3);
        // The class report filters with its right text button; one class of that campus remains,
        // and its count is checked below.
        campusThenRange(classes, ((TitleBar) classes.findViewById(R.id.titleBar)).getRightTextButton(), 1);
        RecyclerView rv = classes.findViewById(R.id.swipe_target);
        // Waits on both the row count and the label, because the range may reload the row after
        // the count already matches.
        waitUntil("钢琴启蒙班 with no lesson in the range", () -> rv.getAdapter().getItemCount() == 1
                && "带班数：0".equals(text(row(rv, 0), R.id.tvClassCount)));

        tab.findViewById(R.id.yibukeView).performClick();
        BuKeTeamActivity makeUps = follow(BuKeTeamActivity.class);
        list(makeUps, 2); // both of 东城校区, a week ago
        // Neither make-up row belongs to 西城校区, so the campus pick and the range both leave the
        // list empty.
        campusThenRange(makeUps, ((TitleBar) makeUps.findViewById(R.id.titleBar)).getRightTextButton(), 0);
        list(makeUps, 0); // none of 西城校区
    }

    /** The texts an empty page shows, when it shows. */
    static String emptyPage(android.app.Activity screen) {
        View page = screen.findViewById(R.id.emptyPage);
        StringBuilder out = new StringBuilder();
        // isShown is false when the page or any of its ancestors is hidden, so a hidden page gives
        // an empty string and none of its texts.
        if (page.isShown()) {
            collect(page, out);
        }
        return out.toString();
    }

    /**
     * Walks the view tree depth first and appends each shown TextView's text followed by '|';
     * buttons are TextViews, so their labels are caught too.
     */
    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void detailsAndStaffPickerShowTheNetworkErrorWhenTheServerIsDown() {
        View tab = signInToData();
        waitUntil("the day's figures", () -> !text(tab, R.id.revenue).isEmpty());
        // Stopped only after the figures have loaded, so the tab keeps its data and only the
        // screens opened afterwards meet the stopped server.
        SchoolServer.stop();
        tab.findViewById(R.id.classCountView).performClick();
        BiDetailsActivity details = follow(BiDetailsActivity.class);
        // Both the error text and the reload label appear on the details screen's emptyPage.
        waitUntil("the error page of the details", () -> emptyPage(details).contains("网络连接失败"));
        assertTrue(emptyPage(details).contains("重新加载"));
        // The staff picker is opened from the same tab and shows the same error page.
        tab.findViewById(R.id.marketDailyCheck).performClick();
        MarketUserCheckActivity picker = follow(MarketUserCheckActivity.class);
        waitUntil("the error page of the staff picker", () -> emptyPage(picker).contains("网络连接失败"));
    }
}
