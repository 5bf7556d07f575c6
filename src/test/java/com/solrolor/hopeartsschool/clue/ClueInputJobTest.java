/*
 * Drives the clue entry screen end to end: it fills text fields, confirms wheel pickers, and picks
 * a school and a four-level address on child screens whose results are handed back by hand. It
 * then saves through a confirm dialog and checks both the stub server's stored rows and the
 * my-clues list. The helpers field, pick and save are package-visible, and MyCluesJobTest calls
 * pick and save on its own record and edit screens. Every step that depends on a server answer
 * waits through waitUntil, because answers land on the main looper from worker threads.
 */
package com.solrolor.hopeartsschool.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.CitySelectActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceInputActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceManageActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SelectSchoolActivity;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;
import com.solrolor.stub.server.SchoolServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Enter a clue from the home menu ("entry_thread"). */
public class ClueInputJobTest extends MenuJobTest {

    /**
     * The cast fails with a ClassCastException if the id names a view of another type, and the
     * helper returns null if the id is absent from this screen.
     */
    static ItemNameInfoView field(android.view.View screen, int id) {
        return (ItemNameInfoView) screen.findViewById(id);
    }

    /** Waits for the pickers' lists, then confirms the first choice of the field's wheel picker. */
    static void pick(final ItemNameInfoView field) {
        // The click is repeated inside the condition until a popup is showing, so a click made
        // before the picker is ready is simply tried again. popup() returns the latest popup the
        // app has shown, which may be an older, closed one, hence the isShowing check.
        waitUntil("picker of " + field, () -> {
            field.getValue().performClick();
            return popup() != null && popup().isShowing();
        });
        // pickFirst confirms whatever row the wheel already has selected and then idles the looper
        // so the field shows the choice.
        pickFirst();
    }

    /**
     * Saving takes two presses: the title bar's right button, then the right button of the latest
     * dialog. No other dialog may open in between, or the second click lands on the wrong one.
     */
    static void save(ResourceInputActivity input) {
        input.findViewById(R.id.tv_right_text_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
    }

    @Test
    public void enteredClueIsSavedAndShowsInMyClues() {
        MainActivity main = openMenu("entry_thread");
        ResourceInputActivity input = follow(ResourceInputActivity.class);
        android.view.View s = input.getWindow().getDecorView();

        // Setting the EditText's text directly stands in for typing; no key events are sent.
        field(s, R.id.name).getValue().setText("钱小多");
        pick(field(s, R.id.sex));
        // Clicking the birthday field opens the date picker whose wheels carry the same ids that
        // MenuJobTest.pickTime turns.
        field(s, R.id.birthday).getValue().performClick();
        WheelView year = input.findViewById(R.id.year);
        // pickTime maps one wheel item to one year (index = year - 1900), so moving back eight
        // items sets the year eight years before the preselected one.
        year.setCurrentItem(year.getCurrentItem() - 8);
        // btnSubmit confirms the date wheels and closes the picker.
        input.findViewById(R.id.btnSubmit).performClick();

        field(s, R.id.attend_school).getValue().performClick();
        SelectSchoolActivity school = follow(SelectSchoolActivity.class);
        final ListView schools = school.findViewById(R.id.lv_school);
        waitUntil("schools", () -> schools.getAdapter() != null && schools.getAdapter().getCount() > 0);
        // Position 1 is the second school in the list; the end of the test expects the stored
        // school's name to be 东城区和平里小学.
        schools.performItemClick(null, 1, 1);
        // Robolectric does not deliver the finished screen's result on its own, so back passes it
        // to the input screen.
        back(school, input);

        pick(field(s, R.id.parentGuanxi));
        field(s, R.id.parentName).getValue().setText("钱先生");
        // The phone is entered with a trailing space, while the stored phone asserted below has
        // none.
        field(s, R.id.parentPhone).getValue().setText("13711112222 ");

        // The more button reveals the grade, class, channel and address fields that the next lines
        // fill.
        input.findViewById(R.id.more).performClick();
        pick(field(s, R.id.schoolGrade));
        pick(field(s, R.id.schoolClass));
        pick(field(s, R.id.channel));
        field(s, R.id.address).getValue().performClick();
        CitySelectActivity city = follow(CitySelectActivity.class);
        final RecyclerView cities = city.findViewById(R.id.rv_city);
        waitUntil("provinces", () -> count(cities) > 0);
        // Each press on row 0 descends one level (province, city, district, community); after the
        // fourth press the city screen has finished, and the address field shows the four names
        // joined.
        for (int level = 0; level < 4; level++) {
            row(cities, 0).performClick();
            // Idling lets the next level's rows be bound before row() looks for position 0.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(city.isFinishing());
        back(city, input);
        assertEquals("北京市北京市东城区和平里社区", field(s, R.id.address).getValue().getText().toString());

        save(input);
        // Closing the screen alone does not prove the save succeeded, so the success tip is
        // awaited too.
        waitUntil("the input screen closes", input::isFinishing);
        waitToast("保存完成");

        // The stub store is searched by student name; sex "1" is the picker's first row and
        // district_id 110101 matches the chosen district.
        JsonObject saved = SchoolServer.store().find("clues", "student_name", "钱小多");
        assertEquals("1", saved.get("sex").getAsString());
        assertEquals("110101", saved.get("district_id").getAsString());
        // The clue stores only school_id, so the name is looked up in the schools table.
        assertEquals("东城区和平里小学", SchoolServer.store().find("schools", "id", saved.get("school_id").getAsString())
                .get("name").getAsString());
        assertEquals("13711112222", saved.getAsJsonArray("parents").get(0).getAsJsonObject().get("phone").getAsString());

        // The same main screen is reused; clickMenu waits for its work menu again.
        clickMenu(main, "my_thread");
        ResourceManageActivity manage = follow(ResourceManageActivity.class);
        waitUntil("clue kinds", () -> manage.findViewById(R.id.rv_resource) != null);
        row((RecyclerView) manage.findViewById(R.id.rv_resource), 0).performClick();
        ResourceListActivity list = follow(ResourceListActivity.class);
        final RecyclerView rows = ((RecycleviewEmptypage) list.findViewById(R.id.recycleEmptypage)).getRecyclerView();
        // The newly saved clue is expected as the first row of the first kind.
        waitUntil("my new clues", () -> count(rows) > 0);
        assertEquals("钱小多", ((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * With no sex chosen and only the required fields filled, the save still succeeds and the list
     * row hides its sex icon.
     */
    @Test
    public void aClueSavedWithoutASexShowsInMyCluesAndItsDetail() {
        MainActivity main = openMenu("entry_thread");
        ResourceInputActivity input = follow(ResourceInputActivity.class);
        android.view.View s = input.getWindow().getDecorView();
        field(s, R.id.name).getValue().setText("孙小空");
        field(s, R.id.birthday).getValue().performClick();
        // The birthday is confirmed at the picker's preselected date.
        input.findViewById(R.id.btnSubmit).performClick();
        pick(field(s, R.id.parentGuanxi));
        field(s, R.id.parentName).getValue().setText("孙先生");
        field(s, R.id.parentPhone).getValue().setText("13711113333");
        save(input);
        waitUntil("the input screen closes", input::isFinishing);

        // openKind(main, 0) reuses the screen that is already signed in instead of signing in
        // again.
        ResourceListActivity list = MyCluesJobTest.openKind(main, 0);
        assertEquals(android.view.View.GONE, row(MyCluesJobTest.listOf(list), 0).findViewById(R.id.iv_sex).getVisibility());
        assertEquals("孙小空", MyCluesJobTest.text(MyCluesJobTest.openDetail(list, 0), R.id.tv_name));
    }
}
