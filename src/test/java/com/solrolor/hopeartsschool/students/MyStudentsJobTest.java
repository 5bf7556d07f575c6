/*
 * Walks the main my-students path from the home menu: the list of four students, a comment on the
 * first student's work, deleting from that student's collection, a status filter and a search
 * inside it. openMyStudents and nameAt are also used by the branch tests in this package, which
 * rely on the same four students. A filter or search result reaches the list only after
 * returnResult hands it back, and only then is the list's count awaited.
 */
package com.solrolor.hopeartsschool.students;

import static com.solrolor.hopeartsschool.students.HomeMenu.layout;
import static com.solrolor.hopeartsschool.students.HomeMenu.returnResult;
import static com.solrolor.hopeartsschool.students.HomeMenu.row;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtCollectionActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ArtCollectAdapter;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtCommentActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My students from the home menu: the list, its filter and search, a student's works and their comments. */
public class MyStudentsJobTest extends JobTest {

    /**
     * Signs in and taps the home entry keyed my_students. It waits until the adapter exists and
     * has rows, then pins the count to four, which every caller's later counts start from.
     */
    static MyStudentsActivity openMyStudents() {
        HomeMenu.open(signIn(), "my_students");
        MyStudentsActivity students = follow(MyStudentsActivity.class);
        ListView list = students.findViewById(R.id.lv_student);
        waitUntil("students listed", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(4, list.getAdapter().getCount());
        return students;
    }

    /**
     * Reads the name from the adapter's item, not from a row view, so it also works for positions
     * that are not laid out.
     */
    static String nameAt(ListView list, int i) {
        return ((MyStudentEntity) list.getAdapter().getItem(i)).getName();
    }

    @Test
    public void studentsAreListedFilteredSearchedAndTheirWorksCommented() {
        MyStudentsActivity students = openMyStudents();
        ListView list = students.findViewById(R.id.lv_student);

        // the first student's works and a comment
        layout(list);
        // Child 0 is the first student because the list was laid out just above and never
        // scrolled.
        list.getChildAt(0).findViewById(R.id.tv_art_view).performClick();
        ArtCommentActivity comment = follow(ArtCommentActivity.class);
        TextView date = comment.findViewById(R.id.tvDate);
        RecyclerView comments = comment.findViewById(R.id.recyclerView);
        // Waits for the work's date and for its one existing comment, so a count of 2 below can
        // only come from the new comment.
        waitUntil("work shown", () -> date.getText().length() > 0 && comments.getAdapter().getItemCount() == 1);
        ((EditText) comment.findViewById(R.id.editComment)).setText("色彩大胆");
        comment.findViewById(R.id.tvCommit).performClick();
        waitUntil("comment added", () -> comments.getAdapter().getItemCount() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        comment.findViewById(R.id.tv_right_text_button).performClick();
        ArtCollectionActivity collection = follow(ArtCollectionActivity.class);
        RecyclerView works = collection.findViewById(R.id.swipe_target);
        waitUntil("collection listed", () -> works.getAdapter().getItemCount() > 0);
        // The first entry of the collection holds exactly one work.
        assertEquals(1, ((ArtCollectAdapter) works.getAdapter()).getMyLiveList().get(0).content_work.size());

        // edit, tick every work, delete: the grid empties
        collection.findViewById(R.id.tv_right_text_button).performClick();
        // In edit mode the tap on row 1 ticks the work, and delete then leaves the grid with no
        // items at all.
        row(works, 1).performClick();
        collection.findViewById(R.id.delete).performClick();
        waitUntil("grid emptied", () -> works.getAdapter().getItemCount() == 0);

        // filter: status 停课
        students.findViewById(R.id.iv_right_img_button1).performClick();
        MyStudentFilterActivity filter = follow(MyStudentFilterActivity.class);
        RecyclerView status = filter.findViewById(R.id.rv_status);
        waitUntil("statuses", () -> status.getAdapter().getItemCount() == 3);
        // Row 1 is checked by its label before the tap, so a change in the order of the statuses
        // fails here and not at the count.
        TextView paused = row(status, 1).findViewById(R.id.displayData);
        assertEquals("停课", paused.getText().toString());
        paused.performClick();
        filter.findViewById(R.id.confirmFilter).performClick();
        returnResult(students, filter);
        // Of the four students, only one carries the chosen status.
        waitUntil("filtered to one", () -> list.getAdapter().getCount() == 1);
        assertEquals("张雨桐", nameAt(list, 0));

        // a name search keeps the filter: 陈一鸣 is not paused
        students.findViewById(R.id.search_layout).performClick();
        SearchActivity search = follow(SearchActivity.class);
        ((EditText) search.findViewById(R.id.searchContent)).setText("陈");
        search.findViewById(R.id.ll_search_message).performClick();
        returnResult(students, search);
        waitUntil("searched within the filter", () -> list.getAdapter().getCount() == 0);
    }
}
