/*
 * Tests the my-clues screens: helpers open a clue kind's list and a clue's detail, each waiting
 * until data has loaded. Each test first seeds or edits the stub server's rows, then drives
 * filter, search, detail, edit, contact record with audition class, call, and the audition
 * filter's lists. A child screen's result reaches its parent only through back(), so every child
 * screen is followed by back to the screen that opened it. The exact counts asserted (3, 2, 1)
 * rest on the stub server's seeded clues and classes.
 */
package com.solrolor.hopeartsschool.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.AddConnectRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.AuditionClassActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.AuditionLessonFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.CrmFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceDetailActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceInputActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceManageActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;
import com.solrolor.stub.server.SchoolServer;

import org.junit.Test;

/** My clues from the home menu ("my_thread"): list, filter, search, detail, edit, contact record, audition, call. */
public class MyCluesJobTest extends MenuJobTest {

    /**
     * The clue list is the RecyclerView wrapped inside the RecycleviewEmptypage widget.
     */
    static RecyclerView listOf(Activity screen) {
        return ((RecycleviewEmptypage) screen.findViewById(R.id.recycleEmptypage)).getRecyclerView();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens my clues of the kind at this position of the first group ("全部线索" is 3). */
    static ResourceListActivity openKind(int position) {
        // This overload signs in first, so it suits a test that starts from a fresh state.
        return openKind(signIn(), position);
    }

    /**
     * Use this overload when the test is already signed in and holds the main screen.
     */
    static ResourceListActivity openKind(MainActivity main, int position) {
        clickMenu(main, "my_thread");
        ResourceManageActivity manage = follow(ResourceManageActivity.class);
        // The wait is only for the kind list view to exist; row() then lays it out and asserts
        // that the requested position is bound.
        waitUntil("clue kinds", () -> manage.findViewById(R.id.rv_resource) != null);
        row((RecyclerView) manage.findViewById(R.id.rv_resource), position).performClick();
        ResourceListActivity list = follow(ResourceListActivity.class);
        // The wait needs at least one clue, so opening a kind with no clues times out.
        waitUntil("my clues", () -> count(listOf(list)) > 0);
        return list;
    }

    static ResourceDetailActivity openDetail(ResourceListActivity list, int position) {
        row(listOf(list), position).performClick();
        ResourceDetailActivity detail = follow(ResourceDetailActivity.class);
        // The detail counts as loaded once the birthday text is non-empty.
        waitUntil("clue detail", () -> !text(detail, R.id.tv_birthday).isEmpty());
        return detail;
    }

    @Test
    public void myCluesFilterSearchDetailAndEdit() {
        // Every clue gets sex "0" before the list loads, so no row shows a sex icon at first. The
        // later change to clue 4 shows up only when the list reloads after the search.
        SchoolServer.store().rows("clues").forEach(c -> c.addProperty("sex", "0"));
        ResourceListActivity list = openKind(3);
        // Position 3 is the all-clues kind; the seeded store holds three clues.
        assertEquals(3, count(listOf(list)));
        // rows shown without a sex icon are used again for 郑小天, a boy
        SchoolServer.store().find("clues", "id", "4").addProperty("sex", "1");

        list.findViewById(R.id.iv_right_img_button1).performClick();
        CrmFilterActivity filter = follow(CrmFilterActivity.class);
        RecyclerView channels = filter.findViewById(R.id.rv_channel);
        waitUntil("channels", () -> count(channels) > 0);
        // The first channel is ticked, and the list is expected to reload with the two clues of
        // channel 地推.
        row(channels, 0).findViewById(R.id.displayData).performClick();
        filter.findViewById(R.id.confirmFilter).performClick();
        back(filter, list);
        waitUntil("clues of channel 地推", () -> count(listOf(list)) == 2);

        list.findViewById(R.id.iv_right_img_button2).performClick();
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.searchContent)).setText("小天");
        // The search row starts the search; back hands the keyword to the list, which reloads to
        // the one matching clue.
        search.findViewById(R.id.ll_search_message).performClick();
        back(search, list);
        waitUntil("the searched clue", () -> count(listOf(list)) == 1);
        assertEquals("郑小天", ((TextView) row(listOf(list), 0).findViewById(R.id.tv_name)).getText().toString());
        // The sex icon is visible because clue 4 was switched to "1" after the first load.
        assertEquals(View.VISIBLE, row(listOf(list), 0).findViewById(R.id.iv_sex).getVisibility());

        ResourceDetailActivity detail = openDetail(list, 0);
        assertEquals("郑小天", text(detail, R.id.tv_name));
        assertEquals("2016-10-10", text(detail, R.id.tv_birthday));
        // The school and the relation live on detail pages that fill later, so their views may
        // still be null; each wait checks both existence and text.
        waitUntil("customer information page", () -> detail.findViewById(R.id.it_school) != null
                && "东城区和平里小学".equals(((TextView) detail.findViewById(R.id.it_school).findViewById(R.id.value)).getText().toString()));
        waitUntil("relation page", () -> detail.findViewById(R.id.tv_relation) != null
                && "爸爸".equals(text(detail, R.id.tv_relation)) && text(detail, R.id.tv_phone).startsWith("137"));

        // The title button opens the same input screen used for entry, filled with this clue's
        // values.
        detail.findViewById(R.id.iv_right_img_button1).performClick();
        ResourceInputActivity edit = follow(ResourceInputActivity.class);
        ItemNameInfoView name = edit.findViewById(R.id.name);
        assertEquals("郑小天", name.getValue().getText().toString());
        name.getValue().setText("郑天天");
        ClueInputJobTest.save(edit);
        waitUntil("the edit screen closes", edit::isFinishing);
        // back passes the edit screen's result to the detail, which then reloads and shows the new
        // name.
        back(edit, detail);
        waitUntil("the edited name", () -> "郑天天".equals(text(detail, R.id.tv_name)));
        // The server row behind the searched clue is id 4, the same row given sex "1" above.
        assertEquals("郑天天", SchoolServer.store().find("clues", "id", "4").get("student_name").getAsString());
    }

    @Test
    public void contactRecordWithAuditionClassAndCall() {
        ResourceListActivity list = openKind(3);
        // The loop keeps the last row named 周小宇. If none matches, position stays -1 and row()
        // fails its null check.
        int position = -1;
        for (int i = 0; i < count(listOf(list)); i++) {
            if ("周小宇".equals(((TextView) row(listOf(list), i).findViewById(R.id.tv_name)).getText().toString())) {
                position = i;
            }
        }
        ResourceDetailActivity detail = openDetail(list, position);

        detail.findViewById(R.id.iv_add_record).performClick();
        AddConnectRecordActivity record = follow(AddConnectRecordActivity.class);
        // The contact status takes the picker's first row.
        ClueInputJobTest.pick((ItemNameInfoView) record.findViewById(R.id.it_connect_status));
        ((EditText) record.findViewById(R.id.et_content)).setText("约了钢琴试听");

        ((ItemNameInfoView) record.findViewById(R.id.it_audition_class)).getValue().performClick();
        AuditionClassActivity classes = follow(AuditionClassActivity.class);
        // Without a filter, the audition class list shows three classes.
        waitUntil("audition classes", () -> count(listOf(classes)) == 3);
        classes.findViewById(R.id.iv_right_img_button1).performClick();
        AuditionLessonFilterActivity filter = follow(AuditionLessonFilterActivity.class);
        RecyclerView tops = filter.findViewById(R.id.rv_campus);
        waitUntil("campuses", () -> count(tops) > 0);
        // The first campus is ticked; after confirming and going back, two classes remain.
        row(tops, 0).findViewById(R.id.displayData).performClick();
        filter.findViewById(R.id.confirmFilter).performClick();
        back(filter, classes);
        waitUntil("classes of 美术分院", () -> count(listOf(classes)) == 2);
        // The piano class's row is found among the two by its name, not assumed to sit at a fixed
        // position.
        int piano = -1;
        for (int i = 0; i < 2; i++) {
            if ("钢琴启蒙班".equals(((TextView) row(listOf(classes), i).findViewById(R.id.tv_class_name)).getText().toString())) {
                piano = i;
            }
        }
        // Pressing the class's recent-lesson text chooses that lesson and finishes the class
        // screen.
        row(listOf(classes), piano).findViewById(R.id.tv_recently_course).performClick();
        waitUntil("the class's next lesson", classes::isFinishing);
        back(classes, record);
        assertEquals("钢琴启蒙班2", ((ItemNameInfoView) record.findViewById(R.id.it_audition_class)).getValue().getText().toString());

        // The title button saves the record with no confirm dialog, unlike the clue input screen.
        record.findViewById(R.id.tv_right_text_button).performClick();
        waitUntil("the record screen closes", record::isFinishing);
        JsonObject saved = SchoolServer.store().find("records", "content", "约了钢琴试听");
        assertNotNull(saved);
        // Both the record and clue 2 (周小宇) carry lesson 5, so saving a record with an audition
        // also updates the clue.
        assertEquals("5", saved.get("lesson_id").getAsString());
        assertEquals("5", SchoolServer.store().find("clues", "id", "2").get("audition_lesson_id").getAsString());

        // The phone icon shows a popup of call choices, and the "only" row starts the call.
        detail.findViewById(R.id.iv_phone).performClick();
        waitUntil("call choices", () -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.only).performClick();
        waitToast("正在连接中……");
        // The stub server logs the call as a record of kind "call" for clue 2, with the dialled
        // number as its content.
        assertEquals("13700000003", SchoolServer.store().rows("records").stream()
                .filter(x -> "2".equals(x.get("clue_id").getAsString()) && "call".equals(x.get("kind").getAsString()))
                .findFirst().get().get("content").getAsString());
    }

    @Test
    public void auditionPullUpAddsNoneAndFilterShowsSecondRowsAndKeepsItsMoreEntry() {
        // Four grades are added to the stored ones so that the grade list grows long enough to
        // need its "more" row.
        for (String grade : new String[]{"四年级", "五年级", "六年级", "初一"}) {
            JsonObject row = new JsonObject();
            row.addProperty("name", grade);
            SchoolServer.store().insert("grades", "id", row);
        }
        ResourceDetailActivity detail = openDetail(openKind(3), 0);
        detail.findViewById(R.id.iv_add_record).performClick();
        AddConnectRecordActivity record = follow(AddConnectRecordActivity.class);
        ((ItemNameInfoView) record.findViewById(R.id.it_audition_class)).getValue().performClick();
        AuditionClassActivity classes = follow(AuditionClassActivity.class);
        waitUntil("audition classes", () -> count(listOf(classes)) == 3);
        // Each pull-up requests another page; settle lets a late answer land, and the count stays
        // 3 because no further rows come back.
        for (int pull = 0; pull < 2; pull++) {
            ((SwipeToLoadLayout) classes.findViewById(R.id.swipToLoadLayout)).setLoadingMore(true);
            settle();
        }
        assertEquals(3, count(listOf(classes)));

        classes.findViewById(R.id.iv_right_img_button1).performClick();
        AuditionLessonFilterActivity filter = follow(AuditionLessonFilterActivity.class);
        RecyclerView tops = filter.findViewById(R.id.rv_campus);
        waitUntil("campuses", () -> count(tops) > 0);
        // Ticking the first campus reveals its branch-school section.
        row(tops, 0).findViewById(R.id.displayData).performClick();
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_branch_school).getVisibility());
        // 美术分院's branch schools: 东城校区 and 西城校区
        assertEquals(2, count((RecyclerView) filter.findViewById(R.id.rv_branch_school)));
        // Ticking the first first-level subject reveals the second level, whose first entry is 素描.
        row((RecyclerView) filter.findViewById(R.id.rv_subject_1), 0).findViewById(R.id.displayData).performClick();
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_subject_2).getVisibility());
        assertEquals("素描", ((TextView) row((RecyclerView) filter.findViewById(R.id.rv_subject_2), 0)
                .findViewById(R.id.displayData)).getText().toString());

        // seven grades: the sixth row is "more", also when the filter opens again from its cached lists
        filter.findViewById(R.id.confirmFilter).performClick();
        back(filter, classes);
        classes.findViewById(R.id.iv_right_img_button1).performClick();
        // This second filter screen is built from lists cached by the first one. Its sixth grade
        // row (position 5) must still be the "more" entry rather than a grade.
        AuditionLessonFilterActivity again = follow(AuditionLessonFilterActivity.class);
        assertEquals("全部年级 >", ((TextView) row((RecyclerView) again.findViewById(R.id.rv_suit_grade), 5)
                .findViewById(R.id.displayData)).getText().toString());
    }
}
