/*
 * Walks the approval jobs from the home menu: listing class switches and cancelling one, listing
 * school transfers, and refusing a refund or approving a class termination, then finding each
 * result in its records screen. Every list screen keeps its RecyclerView under the id
 * swipe_target, so listed serves all of them. The package-level helpers listed, text, editTextIn
 * and refuse are also used by ApprovalBranchesTest. Each test expects the fixture data of the stub
 * SchoolServer: one pending item per list and two rows in each records list once a decision has
 * been made.
 */
package com.solrolor.hopeartsschool.approval;

import static com.solrolor.hopeartsschool.students.HomeMenu.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.students.HomeMenu;
import com.solrolor.hopeartsschool.ui.homepage.activity.ClassSwitchRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnClassDatailsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumDatailsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SwitchSchoolActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassDatailsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateLessonDatailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Class switches, school transfers, refunds and class terminations from the home menu. */
public class ApprovalJobTest extends JobTest {

    /**
     * Finds the list by the id shared by all these screens and waits for an adapter holding
     * exactly count items; more rows keep it waiting just as fewer rows do.
     */
    static RecyclerView listed(android.app.Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    static String text(View root, int id) {
        // The view must be a TextView, because a different view type fails the cast and the test
        // stops there.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * tree has none; refuse and the branch test use the result without a null check, so the dialog
     * must hold one.
     */
    static EditText editTextIn(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editTextIn(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Presses refuse on a details screen, types the note into the dialog and confirms. */
    static void refuse(android.app.Activity details, String note) {
        // The click must show the note dialog at once, because the next line takes the latest
        // dialog Robolectric has recorded.
        details.findViewById(R.id.refused).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText(note);
        // The positive button submits the note; the checks that follow decide whether a request is
        // made.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void classSwitchesAreListedAndOneCancelled() {
        HomeMenu.open(signIn(), "switch_lesson");
        ClassSwitchRecordActivity records = follow(ClassSwitchRecordActivity.class);
        RecyclerView list = listed(records, 1);
        View item = row(list, 0);
        // The class name comes from the fixture switch, so a different seed breaks this check.
        assertEquals("素描初级一班", text(item, R.id.tv_switch_class_name));
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_cancel).getVisibility());
        item.findViewById(R.id.tv_cancel).performClick();
        // The row is fetched again on each poll, because the list re-binds after the cancel and
        // the earlier view may no longer show the change.
        waitUntil("shown cancelled", () -> row(list, 0).findViewById(R.id.tv_already_cancel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void schoolTransfersAreListed() {
        HomeMenu.open(signIn(), "enter_transfer_school");
        SwitchSchoolActivity transfers = follow(SwitchSchoolActivity.class);
        View item = row(listed(transfers, 1), 0);
        assertEquals("王子涵", text(item, R.id.tv_name));
        // The reason label includes its fixed prefix, so the whole text is compared.
        assertEquals("原 因：转到离家更近的西城校区", text(item, R.id.retrunResaon));
    }

    @Test
    public void refundIsReadRefusedWithANoteAndShownInTheRecords() {
        HomeMenu.open(signIn(), "enter_return_premium");
        ReturnPremiumActivity refunds = follow(ReturnPremiumActivity.class);
        row(listed(refunds, 1), 0).performClick();
        ReturnPremiumDatailsActivity details = follow(ReturnPremiumDatailsActivity.class);
        // The amount text appears only after the refund details have loaded, and it is used here
        // as the signal that loading is done.
        waitUntil("details", () -> text(details.getWindow().getDecorView(), R.id.retrunAmount).equals("退费金额：1700"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ctrlView).getVisibility());

        // tvDetails opens the course the refund concerns, which is checked and then left open.
        details.findViewById(R.id.tvDetails).performClick();
        ReturnClassDatailsActivity course = follow(ReturnClassDatailsActivity.class);
        waitUntil("course details", () -> text(course.getWindow().getDecorView(), R.id.zaidubanji).equals("素描初级一班"));
        assertEquals("3", text(course.getWindow().getDecorView(), R.id.shengyukeshi));

        // The details activity is still alive behind the course screen, so its refuse button can
        // be driven directly.
        refuse(details, "请先结清教材费");
        waitUntil("refusal shown", () -> text(details.getWindow().getDecorView(), R.id.operat2).equals("驳回：请先结清教材费"));
        // A successful refusal hides the decision controls.
        assertEquals(View.GONE, details.findViewById(R.id.ctrlView).getVisibility());
        // The pending list reloads after the decision, so its single item goes away.
        waitUntil("pending list emptied", () -> ((RecyclerView) refunds.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 0);

        // The right-hand text button of the list screen opens the records, where decided items
        // remain.
        refunds.findViewById(R.id.tv_right_text_button).performClick();
        ReturnPremiumRecordActivity record = follow(ReturnPremiumRecordActivity.class);
        // Two records exist, and the refund just refused is the one at position 0.
        row(listed(record, 2), 0).performClick();
        ReturnPremiumDatailsActivity again = follow(ReturnPremiumDatailsActivity.class);
        waitUntil("read again", () -> text(again.getWindow().getDecorView(), R.id.operat2).equals("驳回：请先结清教材费"));
        // The controls may be GONE or INVISIBLE here: any state other than VISIBLE counts as
        // read-only.
        assertTrue(again.findViewById(R.id.ctrlView).getVisibility() != View.VISIBLE);
    }

    @Test
    public void terminationIsReadApprovedAndShownInTheRecords() {
        HomeMenu.open(signIn(), "entry_suspend_classes");
        TerminateClassActivity pending = follow(TerminateClassActivity.class);
        row(listed(pending, 1), 0).performClick();
        TerminateClassDatailsActivity details = follow(TerminateClassDatailsActivity.class);
        // The reason text is used as the signal that the termination details have loaded.
        waitUntil("details", () -> text(details.getWindow().getDecorView(), R.id.address).equals("原 因：身体原因需要休养"));

        details.findViewById(R.id.tvDetails).performClick();
        TerminateLessonDatailsActivity course = follow(TerminateLessonDatailsActivity.class);
        waitUntil("course details", () -> text(course.getWindow().getDecorView(), R.id.zaidubanji).equals("素描初级一班"));
        assertEquals("3", text(course.getWindow().getDecorView(), R.id.shengyukeshi));

        // Approving needs no note, so there is no dialog, only the click.
        details.findViewById(R.id.agree).performClick();
        waitUntil("approval shown", () -> text(details.getWindow().getDecorView(), R.id.operat2).equals("同意"));
        waitUntil("pending list emptied", () -> ((RecyclerView) pending.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 0);

        pending.findViewById(R.id.tv_right_text_button).performClick();
        TerminateClassRecordActivity record = follow(TerminateClassRecordActivity.class);
        RecyclerView records = listed(record, 2);
        row(records, 0).performClick();
        TerminateClassDatailsActivity again = follow(TerminateClassDatailsActivity.class);
        // Any non-empty name shows that the record reopened with its data.
        waitUntil("read again", () -> text(again.getWindow().getDecorView(), R.id.name1).length() > 0);
    }
}
