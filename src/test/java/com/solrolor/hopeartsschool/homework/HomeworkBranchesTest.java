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
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.students.HomeMenu;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkContextActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkDianPingActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.KeChengListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReleaseWorkActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.WorkLessonFilterActivity;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkStudentFragment;
import com.solrolor.stub.server.SchoolServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The branches homework rests on: ended homework, the lesson filter, release and review refusals. */
public class HomeworkBranchesTest extends JobTest {

    @Test
    public void endedHomeworkIsListedApartAndTheLessonFilterNarrowsTheLessons() {
        HomeMenu.open(signIn(), "homework");
        HomeWorkListActivity list = follow(HomeWorkListActivity.class);
        RecyclerView ended = fragment(list, HomeWorkListFragment.class, HomeWorkListFragment.Type.JieSu)
                .getView().findViewById(R.id.swipe_target);
        waitUntil("ended homework", () -> ended.getAdapter().getItemCount() == 2);
        assertEquals("音阶练习", ((TextView) row(ended, 1).findViewById(R.id.class_name)).getText().toString());

        list.findViewById(R.id.tv_right_text_button).performClick();
        KeChengListActivity lessons = follow(KeChengListActivity.class);
        RecyclerView rows = lessons.findViewById(R.id.swipe_target);
        waitUntil("lessons", () -> rows.getAdapter().getItemCount() == 1);
        lessons.findViewById(R.id.iv_right_img_button1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.take_picture).performClick();
        WorkLessonFilterActivity filter = follow(WorkLessonFilterActivity.class);
        filter.findViewById(R.id.tvYestToday).performClick();
        filter.findViewById(R.id.confirmFilter).performClick();
        returnResult(lessons, filter);
        waitUntil("no lesson yesterday", () -> lessons.findViewById(R.id.emptyPage).getVisibility() == View.VISIBLE);
    }

    @Test
    public void releaseRefusesWithoutPictureOrDeadlineOrWhileRecording() throws Exception {
        picture("sketch.png");
        ReleaseWorkActivity release = openRelease();
        View publish = release.findViewById(R.id.tv_right_text_button);
        publish.performClick();
        toastShown("您还没有选择要上传的图片");

        row(release.findViewById(R.id.homeworkPhoto), 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_picture).performClick();
        PictureSelectorActivity picker = follow(PictureSelectorActivity.class);
        pick(picker);
        returnResult(release, picker);
        publish.performClick();
        toastShown("您还没有选择截止时间");

        release.findViewById(R.id.recordView).findViewById(R.id.recordButton).performClick();
        publish.performClick();
        toastShown("录音中，请结束录音后发布");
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
        review.findViewById(R.id.commit).performClick();
        toastShown("请输入点评内容");
        ((EditText) review.findViewById(R.id.content)).setText("好");
        review.findViewById(R.id.recordView).findViewById(R.id.recordButton).performClick();
        review.findViewById(R.id.commit).performClick();
        toastShown("录音中，请结束录音后提交");
        assertEquals("2", SchoolServer.store().find("answers", "id", "2").get("statusX").getAsString());

        row(submitted, 0).performClick();
        HomeWorkDianPingActivity read = follow(HomeWorkDianPingActivity.class);
        waitUntil("review shown", () -> text(read, R.id.content).equals("明暗关系处理得很好"));
        assertEquals(View.GONE, read.findViewById(R.id.commit).getVisibility());
        assertEquals(false, read.findViewById(R.id.content).isEnabled());
    }
}
