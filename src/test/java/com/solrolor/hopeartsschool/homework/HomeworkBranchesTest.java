/*
 * Covers the homework screens' less common paths: the ended list and the lesson date filter,
 * loading a second page with a pull-up drag, and the refusals of the release and review screens.
 * It reuses the helpers of HomeworkJobTest and HomeMenu, so each test starts from the signed-in
 * home menu and reaches its screen by the same taps. Refusals are checked by their toast and by
 * the server store staying unchanged. The last test stops SchoolServer to reach the review
 * screen's reload page.
 */
package com.solrolor.hopeartsschool.homework;

import static com.solrolor.hopeartsschool.homework.HomeworkJobTest.fragment;
import static com.solrolor.hopeartsschool.homework.HomeworkJobTest.openFirstHomework;
import static com.solrolor.hopeartsschool.homework.HomeworkJobTest.openRelease;
import static com.solrolor.hopeartsschool.homework.HomeworkJobTest.pick;
import static com.solrolor.hopeartsschool.homework.HomeworkJobTest.picture;
import static com.solrolor.hopeartsschool.homework.HomeworkJobTest.recordVoice;
import static com.solrolor.hopeartsschool.homework.HomeworkJobTest.text;
import static com.solrolor.hopeartsschool.students.HomeMenu.returnResult;
import static com.solrolor.hopeartsschool.students.HomeMenu.row;
import static com.solrolor.hopeartsschool.students.HomeMenu.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.students.HomeMenu;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkContextActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkDianPingActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkSelectStudentActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.KeChengListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReleaseWorkActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.WorkLessonFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkStudentFragment;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** The branches homework rests on: ended homework, the lesson filter, release and review refusals. */
public class HomeworkBranchesTest extends JobTest {

    @Test
    public void endedHomeworkIsListedApartAndTheLessonFilterNarrowsTheLessons() {
        // Opens the homework list, which holds one fragment per Type; fragment picks the ended one
        // by its type argument.
        HomeMenu.open(signIn(), "homework");
        HomeWorkListActivity list = follow(HomeWorkListActivity.class);
        RecyclerView ended = fragment(list, HomeWorkListFragment.class, HomeWorkListFragment.Type.JieSu)
                .getView().findViewById(R.id.swipe_target);
        // Two ended homeworks, with the title checked below in the second row.
        waitUntil("ended homework", () -> ended.getAdapter().getItemCount() == 2);
        assertEquals("音阶练习", ((TextView) row(ended, 1).findViewById(R.id.class_name)).getText().toString());
        assertEquals("未布置作业学员：0", ((TextView) row(ended, 0).findViewById(R.id.weiBuZhiCount)).getText().toString());

        list.findViewById(R.id.tv_right_text_button).performClick();
        KeChengListActivity lessons = follow(KeChengListActivity.class);
        RecyclerView rows = lessons.findViewById(R.id.swipe_target);
        waitUntil("lessons", () -> rows.getAdapter().getItemCount() == 1);
        // While rows are present the empty page stays GONE; it turns VISIBLE below once the filter
        // empties the list.
        assertEquals(View.GONE, lessons.findViewById(R.id.emptyPage).getVisibility());
        assertEquals("班级人数：4", ((TextView) row(rows, 0).findViewById(R.id.tv_date)).getText().toString());
        // The first image button opens a chooser whose take_picture entry, on this screen, leads
        // to the lesson filter.
        lessons.findViewById(R.id.iv_right_img_button1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.take_picture).performClick();
        WorkLessonFilterActivity filter = follow(WorkLessonFilterActivity.class);
        filter.findViewById(R.id.tvYestToday).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the looper ran
        filter.findViewById(R.id.confirmFilter).performClick();
        // After returnResult with the lessons screen and the filter, the list reloads for
        // yesterday, when no lesson took place.
        returnResult(lessons, filter);
        waitUntil("no lesson yesterday", () -> lessons.findViewById(R.id.emptyPage).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void aPullUpAppendsTheNextPageOfHomework() {
        // ten more lessons with homework: eleven lessons, two pages of ten
        SchoolStore st = SchoolServer.store();
        // Adds ten lessons of class 1, numbered 4 to 13 and dated 30 to 21 days ago; each gets one
        // homework due in three days, created on the lesson's date.
        for (int i = 0; i < 10; i++) {
            JsonObject lesson = st.insert("lessons", "id", new Gson().toJsonTree(Map.of("class_id", "1",
                    "lesson_num", "" + (4 + i), "date", SchoolStore.day(-30 + i))).getAsJsonObject());
            st.insert("homeworks", "id", new Gson().toJsonTree(Map.of("lesson_id", SchoolStore.str(lesson, "id"), "employee_id", "101",
                    "homework_name", "速写" + i, "deadline", SchoolStore.day(3), "created", SchoolStore.day(-30 + i))).getAsJsonObject());
        }
        HomeMenu.open(signIn(), "homework");
        HomeWorkListFragment going = fragment(follow(HomeWorkListActivity.class), HomeWorkListFragment.class, HomeWorkListFragment.Type.JinXing);
        RecyclerView rows = going.getView().findViewById(R.id.swipe_target);
        // Ten lessons fill the first page as 20 rows, two per lesson; the eleventh lesson arrives
        // only with the next page.
        waitUntil("first page", () -> rows.getAdapter().getItemCount() == 20);
        View swipe = going.getView().findViewById(R.id.swipToLoadLayout);
        // row lays out the list so that row 19, the last, is on screen, and the swipe layout is
        // laid out so it can take touches.
        row(rows, 19);
        HomeMenu.layout(swipe);
        long t = SystemClock.uptimeMillis();
        // A drag at x 500 from y 3000 up to 2000, all with one time stamp: down, a small move, a
        // large move and up, which the swipe layout takes as a pull up at the end of the list.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 3000}, {MotionEvent.ACTION_MOVE, 2900}, {MotionEvent.ACTION_MOVE, 2000}, {MotionEvent.ACTION_UP, 2000}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 500, e[1], 0));
        }
        // 20 + 2 = 22: the second page adds the eleventh lesson's two rows.
        waitUntil("second page appended", () -> rows.getAdapter().getItemCount() == 22);
    }

    @Test
    public void confirmingNobodyTickedKeepsTheScreenAndTheChoice() {
        ReleaseWorkActivity release = openRelease();
        HomeWorkSelectStudentActivity first = tickFirstStudent(release);
        // The first run ticks one student, and its result fills the selectStu text that is
        // compared below.
        returnResult(release, first);
        String chosen = text(release, R.id.selectStu);
        // The second run taps the same row, which unticks it, so nobody is ticked when it
        // confirms.
        HomeWorkSelectStudentActivity again = tickFirstStudent(release);
        toastShown("还没选择学员");
        // The refusal keeps the picker open and leaves the release screen's choice as it was.
        assertFalse(again.isFinishing());
        assertEquals(chosen, text(release, R.id.selectStu));
    }

    /** Opens the student choice, ticks (or unticks) the first student and confirms. */
    static HomeWorkSelectStudentActivity tickFirstStudent(ReleaseWorkActivity release) {
        release.findViewById(R.id.selectStu).performClick();
        HomeWorkSelectStudentActivity select = follow(HomeWorkSelectStudentActivity.class);
        // The list view may not exist yet, so the check tests for it before comparing its count
        // with the four students.
        waitUntil("students to pick", () -> select.findViewById(R.id.lvlist) != null
                && ((ListView) select.findViewById(R.id.lvlist)).getAdapter().getCount() == 4);
        ListView students = select.findViewById(R.id.lvlist);
        // Laid out so that getChildAt(0) returns the first row's view.
        HomeMenu.layout(students);
        students.getChildAt(0).findViewById(R.id.item_layout).performClick();
        select.findViewById(R.id.attendanceCommit).performClick();
        return select;
    }

    @Test
    public void releaseRefusesWithoutPictureOrDeadlineOrWhileRecording() throws Exception {
        // A picture is placed first so the picker below has a file to list.
        picture("sketch.png");
        ReleaseWorkActivity release = openRelease();
        View publish = release.findViewById(R.id.tv_right_text_button);
        publish.performClick();
        toastShown("您还没有选择要上传的图片");

        // Row 0 of the photo grid opens a chooser, and its select_picture entry opens the gallery
        // picker.
        row(release.findViewById(R.id.homeworkPhoto), 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_picture).performClick();
        PictureSelectorActivity picker = follow(PictureSelectorActivity.class);
        pick(picker);
        returnResult(release, picker);
        publish.performClick();
        toastShown("您还没有选择截止时间");

        // One tap starts recording and nothing stops it, so the third publish is refused because
        // of the recording.
        release.findViewById(R.id.recordView).findViewById(R.id.recordButton).performClick();
        publish.performClick();
        toastShown("录音中，请结束录音后发布");
        // The store still holds its two homeworks, so none of the three publishes reached the
        // server.
        assertEquals(2, SchoolServer.store().rows("homeworks").size());
    }

    @Test
    public void reviewRefusesAnEmptyCommentOrWhileRecordingAndAReviewedWorkOpensToRead() throws Exception {
        HomeWorkContextActivity context = openFirstHomework();
        RecyclerView submitted = fragment(context, HomeWorkStudentFragment.class, HomeWorkStudentFragment.Type.Tijiao)
                .getView().findViewById(R.id.recyclerView);
        waitUntil("submitted works", () -> submitted.getAdapter().getItemCount() == 2);
        row(submitted, 1).performClick();
        HomeWorkDianPingActivity review = follow(HomeWorkDianPingActivity.class);
        waitUntil("work shown", () -> text(review, R.id.home_work_context).equals("素描作业"));
        // A commit with empty content is refused before anything else is checked.
        review.findViewById(R.id.commit).performClick();
        toastShown("请输入点评内容");
        ((EditText) review.findViewById(R.id.content)).setText("好");
        // One tap starts a recording; the commit, now with text, is refused because of it.
        review.findViewById(R.id.recordView).findViewById(R.id.recordButton).performClick();
        review.findViewById(R.id.commit).performClick();
        toastShown("录音中，请结束录音后提交");
        // statusX of answer 2 stays "2", so neither refusal changed the work.
        assertEquals("2", SchoolServer.store().find("answers", "id", "2").get("statusX").getAsString());

        // Row 0 was reviewed before, so its screen opens for reading: the comment is filled in,
        // the commit button is gone and the content box is disabled.
        row(submitted, 0).performClick();
        HomeWorkDianPingActivity read = follow(HomeWorkDianPingActivity.class);
        waitUntil("review shown", () -> text(read, R.id.content).equals("明暗关系处理得很好"));
        assertEquals(View.GONE, read.findViewById(R.id.commit).getVisibility());
        assertEquals(false, read.findViewById(R.id.content).isEnabled());

        // a work that can't be loaded offers a reload
        SchoolServer.stop();
        // With the server stopped, the second work can't be loaded; the child at index 2 of
        // emptyPage is the reload offer the wait looks for.
        row(submitted, 1).performClick();
        android.view.ViewGroup empty = follow(HomeWorkDianPingActivity.class).findViewById(R.id.emptyPage);
        waitUntil("reload offered", () -> empty.isShown() && empty.getChildAt(2).getVisibility() == View.VISIBLE);
    }
}
