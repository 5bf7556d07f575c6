/*
 * Drives the my-students screen through the paths its main test leaves out: a class filter kept
 * and then reset, a custom birthday range dropped by a reset, a search with no match, the row
 * shortcuts that refuse a student, and an upload that fails. Each test starts from openMyStudents,
 * which expects four listed students. Each test then moves between screens by tapping, following
 * the started screen and handing that screen's result back with returnResult before it waits on
 * the list's count. Robolectric does not deliver activity results by itself, so the order of those
 * hand-backs matters.
 */
package com.solrolor.hopeartsschool.students;

import static com.solrolor.hopeartsschool.students.HomeMenu.layout;
import static com.solrolor.hopeartsschool.students.HomeMenu.returnResult;
import static com.solrolor.hopeartsschool.students.HomeMenu.row;
import static com.solrolor.hopeartsschool.students.MyStudentsJobTest.nameAt;
import static com.solrolor.hopeartsschool.students.MyStudentsJobTest.openMyStudents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.clue.MenuJobTest;
import com.solrolor.hopeartsschool.homework.HomeworkJobTest;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtCommentActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtUploadActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.BirthdaySelectActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.DateSelectDialogActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.solrolor.stub.server.SchoolServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The branches my students rests on: the filter's reset, a search without match, the art shortcuts' checks, a failed upload. */
public class MyStudentsBranchesTest extends JobTest {

    /**
     * Finds a student's row by name. The list is laid out first so its rows exist as children,
     * then child i is paired with adapter item i, which holds while the list shows its top. A
     * student outside the 1080×4000 area is not found, and the AssertionError carries the name.
     */
    static View rowOf(ListView list, String name) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(nameAt(list, i))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void filterByClassKeepsItsChoiceAndResetShowsAllAndAnUnmatchedSearchShowsNone() {
        // Class filter first: the single class row is ticked and confirmed, and the four students
        // still listed show that all of them share that class.
        MyStudentsActivity students = openMyStudents();
        ListView list = students.findViewById(R.id.lv_student);

        students.findViewById(R.id.iv_right_img_button1).performClick();
        MyStudentFilterActivity filter = follow(MyStudentFilterActivity.class);
        RecyclerView classes = filter.findViewById(R.id.rv_class);
        // The class row is awaited before the tap, since tapping row 0 of an empty adapter would
        // find no view holder.
        waitUntil("classes", () -> classes.getAdapter().getItemCount() == 1);
        row(classes, 0).findViewById(R.id.displayData).performClick();
        filter.findViewById(R.id.confirmFilter).performClick();
        returnResult(students, filter);
        waitUntil("class filter", () -> list.getAdapter().getCount() == 4);

        // the filter opens again with the choice kept, and a reset clears it
        students.findViewById(R.id.iv_right_img_button1).performClick();
        MyStudentFilterActivity again = follow(MyStudentFilterActivity.class);
        RecyclerView statuses = again.findViewById(R.id.rv_status);
        // The third status is ticked only so that the reset has something more to clear than the
        // kept class.
        assertEquals(3, statuses.getAdapter().getItemCount());
        row(statuses, 2).findViewById(R.id.displayData).performClick();
        again.findViewById(R.id.resetFilter).performClick();
        // Reset also empties the birthday field, not only the ticked rows.
        assertEquals("", ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
        again.findViewById(R.id.confirmFilter).performClick();
        returnResult(students, again);
        // Four again means neither the kept class nor the ticked status reached the list after the
        // reset.
        waitUntil("all again", () -> list.getAdapter().getCount() == 4);

        students.findViewById(R.id.search_layout).performClick();
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.searchContent)).setText("不存在的名字");
        // A name that matches none of the four students; the search screen's result must be handed
        // back before the count can drop to zero.
        search.findViewById(R.id.ll_search_message).performClick();
        returnResult(students, search);
        waitUntil("no student", () -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void resetDropsACustomBirthdayRange() {
        // A birthday range is set through three nested screens: filter, birthday, then the date
        // dialog.
        MyStudentsActivity students = openMyStudents();
        ListView list = students.findViewById(R.id.lv_student);
        students.findViewById(R.id.iv_right_img_button1).performClick();
        MyStudentFilterActivity filter = follow(MyStudentFilterActivity.class);
        RecyclerView statuses = filter.findViewById(R.id.rv_status);
        waitUntil("filter choices", () -> statuses.getAdapter().getItemCount() == 3);
        filter.findViewById(R.id.ll_birthday).performClick();
        BirthdaySelectActivity birthday = follow(BirthdaySelectActivity.class);
        ((ItemNameInfoView) birthday.findViewById(R.id.inivTime)).getValue().performClick();
        DateSelectDialogActivity dates = follow(DateSelectDialogActivity.class);
        dates.findViewById(R.id.time1).performClick();
        // Both ends are picked before sure is tapped, since the dialog reads the two fields
        // together.
        MenuJobTest.pickTime(dates, MenuJobTest.day(-6, 0));
        dates.findViewById(R.id.time2).performClick();
        MenuJobTest.pickTime(dates, MenuJobTest.day(-1, 0));
        dates.findViewById(R.id.sure).performClick();
        // Results go back innermost first, so the birthday screen holds the range before its own
        // result reaches the filter, and the filter holds it before its confirm.
        returnResult(birthday, dates);
        returnResult(filter, birthday);
        filter.findViewById(R.id.confirmFilter).performClick();
        returnResult(students, filter);
        // The range ends before today and no student's birthday falls in it, so the list empties.
        waitUntil("nobody born last week", () -> list.getAdapter().getCount() == 0);

        students.findViewById(R.id.iv_right_img_button1).performClick();
        MyStudentFilterActivity again = follow(MyStudentFilterActivity.class);
        // Nothing is touched but reset: the kept range must be dropped, or the list would stay
        // empty.
        again.findViewById(R.id.resetFilter).performClick();
        again.findViewById(R.id.confirmFilter).performClick();
        returnResult(students, again);
        waitUntil("every student again", () -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void artShortcutsRefuseWhatTheyCheckAndTellAFailedUpload() throws Exception {
        MyStudentsActivity students = openMyStudents();
        ListView list = students.findViewById(R.id.lv_student);

        // This student has neither works nor silhouettes, so each shortcut answers with its own
        // toast and opens no screen.
        rowOf(list, "刘思琪").findViewById(R.id.tv_art_view).performClick();
        HomeMenu.toastShown("该学员无作品");
        rowOf(list, "刘思琪").findViewById(R.id.tv_cut_view).performClick();
        HomeMenu.toastShown("该学员无剪影");

        // The other student has a work, so the shortcut opens the comment screen. Committing with
        // an empty comment box is refused with a toast.
        rowOf(list, "陈一鸣").findViewById(R.id.tv_art_view).performClick();
        ArtCommentActivity comment = follow(ArtCommentActivity.class);
        waitUntil("work shown", () -> ((TextView) comment.findViewById(R.id.tvDate)).getText().length() > 0);
        comment.findViewById(R.id.tvCommit).performClick();
        HomeMenu.toastShown("您还没有写评论");

        // Submitting an upload with no picture chosen is refused before any request is made.
        rowOf(list, "陈一鸣").findViewById(R.id.tvUplad).performClick();
        ArtUploadActivity upload = follow(ArtUploadActivity.class);
        upload.findViewById(R.id.tv_right_text_button).performClick();
        HomeMenu.toastShown("您还没有选择要上传的图片");

        // the network is gone while the picture uploads: the failure is told and the screen stays
        HomeworkJobTest.picture("portrait.png");
        // The storage and camera permissions are granted before the first photo cell is tapped,
        // whose popup offers picking a picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        row(upload.findViewById(R.id.homeworkPhoto), 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_picture).performClick();
        PictureSelectorActivity picker = follow(PictureSelectorActivity.class);
        HomeworkJobTest.pick(picker);
        // The picker's result must reach the upload screen before submit, or submit would meet the
        // no-picture check again.
        returnResult(upload, picker);
        // The server is stopped only after the picture is in place, so the upload itself is what
        // fails. The screen shows the failure toast and does not finish.
        SchoolServer.stop();
        upload.findViewById(R.id.tv_right_text_button).performClick();
        HomeMenu.toastShown("上传失败");
        assertFalse(upload.isFinishing());
    }
}
