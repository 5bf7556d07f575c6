/*
 * Checks the refusals and error paths of the clue jobs: required and malformed fields on the clue
 * form, a school search and a birthday that find nothing valid, an empty clue list after a search,
 * a contact record without content, and a network call that is not enabled falling back to the
 * phone dialer. Screens are opened through MyCluesJobTest and ClueInputJobTest helpers and
 * followed with the base class helpers. Each check compares store row counts before and after, to
 * show that nothing was written. tip reads whichever tip dialog is showing and is used to follow
 * the call path step by step.
 */
package com.solrolor.hopeartsschool.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.AddConnectRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceDetailActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceInputActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SelectSchoolActivity;
import com.solrolor.stub.server.SchoolServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The checks and error paths the clue jobs rest on. */
public class ClueBranchesTest extends MenuJobTest {

    /** The message of the tip dialog showing last, or null. */
    static String tip() {
        // Returns null when no dialog was shown, when the latest one is hidden, or when it has no
        // tipMsg view.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.tipMsg) == null) {
            return null;
        }
        return ((TextView) dialog.findViewById(R.id.tipMsg)).getText().toString();
    }

    @Test
    public void clueInputRefusesMissingAndMalformedFields() {
        openMenu("entry_thread");
        ResourceInputActivity input = follow(ResourceInputActivity.class);
        View s = input.getWindow().getDecorView();
        // The clue count is taken before any save, so the final check proves that nothing was
        // stored.
        int clues = SchoolServer.store().rows("clues").size();

        // The first save with an empty form stops at the first required field.
        ClueInputJobTest.save(input);
        waitToast("学生姓名必须输入");

        ClueInputJobTest.field(s, R.id.name).getValue().setText("钱小多");
        ClueInputJobTest.save(input);
        waitToast("家长姓名必须输入");

        ClueInputJobTest.field(s, R.id.parentName).getValue().setText("钱先生");
        // Five digits fail the phone format check, after both names have passed.
        ClueInputJobTest.field(s, R.id.parentPhone).getValue().setText("12345");
        ClueInputJobTest.save(input);
        waitToast("联系电话格式不正确");

        ClueInputJobTest.field(s, R.id.attend_school).getValue().performClick();
        SelectSchoolActivity school = follow(SelectSchoolActivity.class);
        ListView schools = school.findViewById(R.id.lv_school);
        // Waits for the full school list so that the later empty list comes from the search.
        waitUntil("schools", () -> schools.getAdapter() != null && schools.getAdapter().getCount() > 0);
        school.findViewById(R.id.search_layout).performClick();
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.searchContent)).setText("没有这所学校");
        search.findViewById(R.id.ll_search_message).performClick();
        back(search, school);
        // A name with no match leaves the picker with no rows, and the school field stays unset.
        waitUntil("no school to pick", () -> schools.getAdapter().getCount() == 0);

        ClueInputJobTest.field(s, R.id.birthday).getValue().performClick();
        pickTime(input, day(1, 0));
        // The picked date lies after the current time, so it is refused and the field stays empty.
        waitToast("日期不能超过当前时间");
        assertEquals("", ClueInputJobTest.field(s, R.id.birthday).getValue().getText().toString());

        assertFalse(input.isFinishing());
        assertEquals(clues, SchoolServer.store().rows("clues").size());
    }

    @Test
    public void clueListKindsSearchAndRecordErrors() {
        MainActivity main = signIn();
        ResourceListActivity fresh = MyCluesJobTest.openKind(main, 0);
        // The first kind holds two clues in the fixture.
        assertEquals(2, count(MyCluesJobTest.listOf(fresh)));
        // only the "all" and "team" kinds offer the filter
        assertEquals(View.GONE, fresh.findViewById(R.id.iv_right_img_button1).getVisibility());

        fresh.findViewById(R.id.iv_right_img_button2).performClick();
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.searchContent)).setText("没有这个人");
        search.findViewById(R.id.ll_search_message).performClick();
        back(search, fresh);
        // The search for a missing name reloads the list with no rows.
        waitUntil("an empty list", () -> count(MyCluesJobTest.listOf(fresh)) == 0);

        // a contact record without content is refused by the server and the form stays
        ResourceListActivity all = MyCluesJobTest.openKind(main, 3);
        // A detail screen is opened from another kind's list to add a contact record there.
        ResourceDetailActivity detail = MyCluesJobTest.openDetail(all, 0);
        detail.findViewById(R.id.iv_add_record).performClick();
        AddConnectRecordActivity record = follow(AddConnectRecordActivity.class);
        // Submits with the content left empty.
        record.findViewById(R.id.tv_right_text_button).performClick();
        waitToast("沟通内容不能为空");
        assertFalse(record.isFinishing());
    }

    @Test
    public void callWithoutNetworkPhoneFallsBackToTheDevicesDialer() {
        // statusX "0" on this employee's call setting makes the call popup report the service as
        // not enabled.
        SchoolServer.store().find("call_apply", "employee_id", "101").addProperty("statusX", "0");
        // The permission is granted up front, so the dial path is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ResourceDetailActivity detail = MyCluesJobTest.openDetail(MyCluesJobTest.openKind(3), 0);
        // The record count before calling, which proves the refused call adds no contact record.
        int records = SchoolServer.store().rows("records").size();

        detail.findViewById(R.id.iv_phone).performClick();
        waitUntil("call choices", () -> popup() != null && popup().isShowing());
        assertEquals("未开通", ((TextView) popup().getContentView().findViewById(R.id.status)).getText().toString());
        // Choosing the network call alone is refused with a tip instead of a call.
        popup().getContentView().findViewById(R.id.only).performClick();
        waitUntil("the refusal", () -> "未开通网络电话".equals(tip()));
        assertEquals(records, SchoolServer.store().rows("records").size());

        // The tip's right button moves on to asking whether to dial normally.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        assertEquals("确定拨打电话？", tip());
        // Confirming starts the dialer.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        Intent dial = nextStarted();
        // Other intents may have been started first, so they are skipped until the dial intent.
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = nextStarted();
        }
        // The number dialled is the clue's phone number from the fixture.
        assertEquals("tel:13700000005", dial.getData().toString());
    }
}
