/*
 * Drives the approval and class-switch screens under Robolectric against the stub SchoolServer,
 * and changes the store in the middle of a test so that the server, not the screen, makes the
 * decision. Each test signs in, opens a home-menu entry, follows each started activity and waits
 * for its asynchronous load before acting. The static helpers imported from ApprovalJobTest
 * (listed, refuse, editTextIn, text) do the list waiting and the dialog handling. Results are
 * checked both on screen (toasts, control visibility, texts) and in the store rows the server
 * keeps.
 */
package com.solrolor.hopeartsschool.approval;

import static com.solrolor.hopeartsschool.approval.ApprovalJobTest.editTextIn;
import static com.solrolor.hopeartsschool.approval.ApprovalJobTest.listed;
import static com.solrolor.hopeartsschool.approval.ApprovalJobTest.refuse;
import static com.solrolor.hopeartsschool.approval.ApprovalJobTest.text;
import static com.solrolor.hopeartsschool.students.HomeMenu.row;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.students.HomeMenu;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ClassSwitchRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumDatailsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassDatailsActivity;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** What the approval and switch screens refuse, and the server's refusals they show. */
public class ApprovalBranchesTest extends JobTest {

    @Test
    public void refusalWithoutANoteIsNotSentAndADecisionAlreadyTakenIsRefusedByTheServer() {
        // The menu key picks the pending-refunds list, and follow returns the activity that this
        // click started.
        HomeMenu.open(signIn(), "enter_return_premium");
        ReturnPremiumActivity refunds = follow(ReturnPremiumActivity.class);
        // listed waits for exactly one pending refund; clicking its row starts the details screen.
        row(listed(refunds, 1), 0).performClick();
        ReturnPremiumDatailsActivity details = follow(ReturnPremiumDatailsActivity.class);
        // ctrlView holds the agree and refuse buttons, so seeing it means the details have loaded
        // and the application is still undecided.
        waitUntil("details", () -> details.findViewById(R.id.ctrlView).getVisibility() == View.VISIBLE);

        details.findViewById(R.id.refused).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty note, not a missing field: the dialog's check must refuse it before any request
        // is sent.
        editTextIn(dialog.getWindow().getDecorView()).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeMenu.toastShown("请输入驳回信息");
        // Status 1 still in the store shows that the empty refusal never changed the refund.
        assertEquals(1, SchoolServer.store().find("refunds", "refund_id", "1").get("apply_status").getAsInt());

        // another approver agrees meanwhile: this screen's refusal comes back refused
        SchoolServer.store().find("refunds", "refund_id", "1").addProperty("apply_status", 2);
        // The store already holds status 2, so the server refuses this refusal and the screen only
        // shows its message.
        refuse(details, "材料不全");
        HomeMenu.toastShown("该申请已审批");
        // Because the request failed, the buttons stay on the screen for another try.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ctrlView).getVisibility());
    }

    @Test
    public void terminationIsRefusedWithANote() {
        HomeMenu.open(signIn(), "entry_suspend_classes");
        TerminateClassActivity pending = follow(TerminateClassActivity.class);
        row(listed(pending, 1), 0).performClick();
        TerminateClassDatailsActivity details = follow(TerminateClassDatailsActivity.class);
        // Waits for the controls, because refusing before the details load would find no pending
        // application.
        waitUntil("details", () -> details.findViewById(R.id.ctrlView).getVisibility() == View.VISIBLE);
        refuse(details, "课程即将结课");
        // After a refusal, operat2 shows the refusal prefix followed by the note that was typed.
        waitUntil("refusal shown", () -> text(details.getWindow().getDecorView(), R.id.operat2).equals("驳回：课程即将结课"));
        JsonObject apply = SchoolServer.store().find("applies", "applie_id", "1");
        // Status 3 is the value the refusal leaves on application 1 in the store.
        assertEquals(3, apply.get("status").getAsInt());
    }

    @Test
    public void switchesOfPastOrCancelledLessonsOfferNoCancelAndACancelTakenElsewhereIsShown() {
        MainActivity main = signIn();
        // Adds a second switch row to the store beside the seeded one, which the later lookup of
        // id 1 still finds.
        JsonObject past = SchoolServer.store().insert("switches", "id", new JsonObject());
        past.addProperty("employee_id", "101");
        past.add("students", SchoolStore.array(java.util.Collections.singletonList("2")));
        past.addProperty("origin_id", "1");
        past.addProperty("target_id", "4");
        // Created eight days back with lesson 1 as its origin, this switch belongs to a lesson
        // that is already past.
        past.addProperty("created", SchoolStore.day(-8) + " 12:00:00");
        past.addProperty("cancel", "0");
        HomeMenu.open(main, "switch_lesson");
        ClassSwitchRecordActivity records = follow(ClassSwitchRecordActivity.class);
        // Two rows are listed; the assertions treat the inserted switch as row 1 and the seeded
        // one as row 0.
        RecyclerView list = listed(records, 2);
        View old = row(list, 1);
        assertEquals(View.GONE, old.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.tv_already_cancel).getVisibility());

        // Only the store is changed, so the row still offers cancel; the click then reaches the
        // server, which answers that the switch is already cancelled.
        SchoolServer.store().find("switches", "id", "1").addProperty("cancel", "1");
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        HomeMenu.toastShown("该调课已取消");
    }
}
