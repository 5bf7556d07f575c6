/*
 * Runs the main homework paths end to end against the stub school server: homework by lesson,
 * reviewing a handed-in work with pictures and a voice note, releasing new homework, and uploading
 * a student's work. Shared helpers open each screen from the signed-in home menu, with
 * openFirstHomework for the homework detail and openRelease for the release form. Other helpers
 * fill in for what the test device can't do: recordVoice writes the recording file itself, picture
 * places an image where the picker looks, and pick drives the picker's own list. Results are
 * checked both on screen and in SchoolServer.store(), which holds released homework, reviews and
 * uploaded files.
 */
package com.solrolor.hopeartsschool.homework;

import static com.solrolor.hopeartsschool.students.HomeMenu.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.widget.record.NetVoiceView;
import com.solrolor.www.lib.tools.download.DownModel;
import com.solrolor.hopeartsschool.students.HomeMenu;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkContextActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkDianPingActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkInfoActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkListActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkImagesAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkStudentFragment;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.stub.server.SchoolStore;

import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkSelectStudentActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.KeChengListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReleaseWorkActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import android.Manifest;
import android.os.Environment;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.google.gson.JsonArray;
import java.util.List;
import static com.solrolor.hopeartsschool.students.HomeMenu.layout;
import static com.solrolor.hopeartsschool.students.HomeMenu.returnResult;
import static org.robolectric.Shadows.shadowOf;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtCollectionActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtCommentActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ArtUploadActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.WorkPhotoViewActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/** Homework from the home menu: by lesson, its detail and the students' works, review, release, upload. */
public class HomeworkJobTest extends JobTest {

    /**
     * Reads a TextView by id from a whole screen; the tests wait on it to see when text has
     * loaded.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Records a voice note with the screen's record view; MediaRecorder writes nothing here, so the test writes the file. */
    static void recordVoice(View recordView) throws Exception {
        // The first tap starts recording and the second stops it; the file the record view uses
        // must exist between the two taps.
        View button = recordView.findViewById(R.id.recordButton);
        button.performClick();
        // filePath is read by reflection from the record view's runtime class; getDeclaredField
        // only finds fields declared by that class itself, not by its superclasses.
        Field path = recordView.getClass().getDeclaredField("filePath");
        path.setAccessible(true);
        File file = new File((String) path.get(recordView));
        // Creates the parent folders so the write below doesn't fail on a missing directory.
        file.getParentFile().mkdirs();
        // Writes a short fixed run of bytes, so the recording file is not empty when the second
        // tap stops it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        }
        button.performClick();
    }

    /**
     * Returns the fragment of the given class whose arguments hold the given value under "type";
     * the homework screens keep one fragment per type, and null comes back when none matches.
     */
    static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> cls, Object type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && type.equals(f.getArguments().getSerializable("type"))) {
                return cls.cast(f);
            }
        }
        return null;
    }

    static HomeWorkContextActivity openFirstHomework() {
        HomeMenu.open(signIn(), "homework");
        HomeWorkListActivity list = follow(HomeWorkListActivity.class);
        HomeWorkListFragment going = fragment(list, HomeWorkListFragment.class, HomeWorkListFragment.Type.JinXing);
        RecyclerView lessons = going.getView().findViewById(R.id.swipe_target);
        // Two lessons with homework; row 0's title joins the class name, the lesson number and the
        // date seven days back.
        waitUntil("homework by lesson", () -> lessons.getAdapter().getItemCount() == 2);
        assertEquals("素描初级一班 第1节 " + SchoolStore.day(-7), ((TextView) row(lessons, 0).findViewById(R.id.class_name)).getText().toString());
        // Row 1 is the one opened; the wait on its homework title hands callers a detail screen
        // that has loaded.
        row(lessons, 1).performClick();
        HomeWorkContextActivity context = follow(HomeWorkContextActivity.class);
        waitUntil("homework shown", () -> text(context, R.id.home_work_title).equals("画一组苹果和陶罐的静物素描"));
        return context;
    }

    @Test
    public void homeworkByLessonShowsItsDetailAndTheStudentsWorks() {
        HomeWorkContextActivity context = openFirstHomework();
        // This homework has no voice note, so its reader stays GONE.
        assertEquals(View.GONE, context.findViewById(R.id.recordReader).getVisibility());
        context.findViewById(R.id.show_info).performClick();
        HomeWorkInfoActivity info = follow(HomeWorkInfoActivity.class);
        // The info screen shows the deadline, three days ahead in the store.
        waitUntil("info shown", () -> text(info, R.id.time).equals("截止时间：" + SchoolStore.day(3)));

        RecyclerView submitted = fragment(context, HomeWorkStudentFragment.class, HomeWorkStudentFragment.Type.Tijiao)
                .getView().findViewById(R.id.recyclerView);
        RecyclerView missing = fragment(context, HomeWorkStudentFragment.class, HomeWorkStudentFragment.Type.WeiTijiao)
                .getView().findViewById(R.id.recyclerView);
        // Two works handed in and two missing; the handed-in list puts the reviewed work first.
        waitUntil("students' works", () -> submitted.getAdapter().getItemCount() == 2 && missing.getAdapter().getItemCount() == 2);
        assertEquals("已点评", ((TextView) row(submitted, 0).findViewById(R.id.releaseType)).getText().toString());
        assertEquals("未点评", ((TextView) row(submitted, 1).findViewById(R.id.releaseType)).getText().toString());
    }

    @Test
    public void aWorkHandedInWithPicturesIsReviewedWithACommentAndAVoiceNote() throws Exception {
        // the student's app has put two pictures with the hand-in that is not yet reviewed
        String[] pictures = {"xiwangchina/answer-2-a.png", "xiwangchina/answer-2-b.png"};
        // Takes answer 2's img array from the store; each picture's bytes are stored under its
        // key, and its address, the domain plus the key, is appended to the array.
        JsonArray handedIn = SchoolServer.store().find("answers", "id", "2").getAsJsonArray("img");
        for (String key : pictures) {
            SchoolServer.store().putObject(key, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            handedIn.add(AppEnvironmentFactory.getAppModel().getDomain() + key);
        }
        HomeWorkContextActivity context = openFirstHomework();
        RecyclerView submitted = fragment(context, HomeWorkStudentFragment.class, HomeWorkStudentFragment.Type.Tijiao)
                .getView().findViewById(R.id.recyclerView);
        waitUntil("submitted works", () -> submitted.getAdapter().getItemCount() == 2);
        View liu = row(submitted, 1);
        assertEquals("刘思琪", ((TextView) liu.findViewById(R.id.studentName)).getText().toString());
        liu.performClick();
        HomeWorkDianPingActivity review = follow(HomeWorkDianPingActivity.class);
        waitUntil("work shown", () -> text(review, R.id.home_work_context).equals("素描作业"));
        // Both pictures must reach the grid; each model's src equals the address appended above,
        // and each row's image view is visible.
        RecyclerView grid = review.findViewById(R.id.image_recycle);
        waitUntil("pictures shown", () -> grid.getAdapter().getItemCount() == 2);
        for (int i = 0; i < pictures.length; i++) {
            assertEquals(AppEnvironmentFactory.getAppModel().getDomain() + pictures[i],
                    ((HomeWorkImagesAdapter) grid.getAdapter()).getModel().get(i).getSrc());
            assertEquals(View.VISIBLE, row(grid, i).findViewById(R.id.homeWorkImage).getVisibility());
        }
        // The empty page stays hidden, so the work loaded without an error.
        assertEquals(View.GONE, review.findViewById(R.id.emptyPage).getVisibility());
        ((EditText) review.findViewById(R.id.content)).setText("构图不错，注意明暗");
        // recordVoice adds the voice note alongside the typed comment before the commit.
        recordVoice(review.findViewById(R.id.recordView));
        review.findViewById(R.id.commit).performClick();
        waitUntil("reviewed", () -> "点评成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject answer = SchoolServer.store().find("answers", "id", "2");
        // After the review the answer's statusX becomes "3", it keeps the comment, and
        // comment_audio holds a url.
        assertEquals("3", SchoolStore.str(answer, "statusX"));
        assertEquals("构图不错，注意明暗", SchoolStore.str(answer, "comment"));
        String url = SchoolStore.str(answer.getAsJsonObject("comment_audio"), "url");
        // Removing the domain gives the store key the uploaded voice was saved under;
        // assertNotNull reports the url if nothing is stored there.
        byte[] voice = SchoolServer.store().getObject(url.replace(AppEnvironmentFactory.getAppModel().getDomain(), ""));
        assertNotNull(url, voice);

        // the voice player fetches it from that address and plays it (the device's player is the host's)
        bindDownloadService();
        // MediaInfo(3500, 0) gives any source a duration of 3500 ms and no preparation delay, so
        // the shadow player accepts the downloaded file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3500, 0));
        NetVoiceView player = review.findViewById(R.id.netVoiceView);
        player.setUrl(url);
        // playPause starts fetching the url; the mediaPlayer field stays null until the fetch is
        // done.
        player.findViewById(R.id.playPause).performClick();
        Field media = NetVoiceView.class.getDeclaredField("mediaPlayer");
        media.setAccessible(true);
        // Each check idles the main looper for 50 ms so the fetch's posted steps can run;
        // mediaPlayer is read by reflection.
        waitUntil("voice fetched", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return media.get(player) != null;
        });
        ShadowMediaPlayer device = shadowOf((MediaPlayer) media.get(player));
        Field model = NetVoiceView.class.getDeclaredField("downModel");
        model.setAccessible(true);
        // downModel's file path is where the fetched file was saved; the player's data source must
        // point at it, and the file's bytes must equal the stored voice.
        String file = ((DownModel) model.get(player)).getFilePath();
        assertEquals(DataSource.toDataSource(file), device.getDataSource());
        assertArrayEquals(voice, Files.readAllBytes(Paths.get(file)));
        // Firing the prepared listener by hand completes preparation, after which the player
        // reports that it is playing.
        device.invokePreparedListener();
        assertTrue(((MediaPlayer) media.get(player)).isPlaying());
    }

    /** A small picture in the device's pictures folder, where the picker looks. */
    public static File picture(String name) throws Exception {
        // Uses the public Pictures folder of external storage and creates it if it is missing.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes the bytes of a fixed Base64 text, decoded with flag 0, the default.
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        return f;
    }

    static ReleaseWorkActivity openRelease() {
        // Grants the storage, camera and audio permissions up front, so the release screen's
        // picture and recording steps aren't held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeMenu.open(signIn(), "homework");
        HomeWorkListActivity list = follow(HomeWorkListActivity.class);
        list.findViewById(R.id.tv_right_text_button).performClick();
        KeChengListActivity lessons = follow(KeChengListActivity.class);
        RecyclerView rows = lessons.findViewById(R.id.swipe_target);
        // The lesson list should hold one lesson; tapping its item_layout opens the release form
        // for that lesson.
        waitUntil("lessons to give homework for", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.item_layout).performClick();
        return follow(ReleaseWorkActivity.class);
    }

    @Test
    public void homeworkIsReleasedWithTextPicturesAndAVoiceNote() throws Exception {
        picture("still-life.png");
        ReleaseWorkActivity release = openRelease();
        ((EditText) release.findViewById(R.id.commentContentBox)).setText("临摹一幅静物");

        // two students of the lesson
        release.findViewById(R.id.selectStu).performClick();
        HomeWorkSelectStudentActivity select = follow(HomeWorkSelectStudentActivity.class);
        // Four students are listed; rows 0 and 1 are ticked below, giving the two students checked
        // in the store.
        waitUntil("students to pick", () -> select.findViewById(R.id.lvlist) != null
                && ((ListView) select.findViewById(R.id.lvlist)).getAdapter().getCount() == 4);
        ListView students = select.findViewById(R.id.lvlist);
        assertEquals(View.GONE, select.findViewById(R.id.emptyPage).getVisibility());
        layout(students);
        students.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // Laid out again before the second tap, so getChildAt reflects the list after the first
        // tick.
        layout(students);
        students.getChildAt(1).findViewById(R.id.item_layout).performClick();
        select.findViewById(R.id.attendanceCommit).performClick();
        returnResult(release, select);

        // a picture from the gallery
        RecyclerView photos = release.findViewById(R.id.homeworkPhoto);
        row(photos, 0).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.select_picture).performClick();
        PictureSelectorActivity picker = follow(PictureSelectorActivity.class);
        pick(picker);
        returnResult(release, picker);
        // The photo grid has two rows after one picture is picked, while the stored homework ends
        // up with one image.
        assertEquals(2, photos.getAdapter().getItemCount());

        // deadline and voice
        release.findViewById(R.id.deadLine).performClick();
        // btnSubmit confirms the deadline picker that the deadLine tap opened.
        release.findViewById(R.id.btnSubmit).performClick();
        recordVoice(release.findViewById(R.id.recordView));

        // Publishes with the title bar's right text button; the toast shows the release went
        // through.
        release.findViewById(R.id.tv_right_text_button).performClick();
        waitUntil("released", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> hws = SchoolServer.store().rows("homeworks");
        // The newest homework is the last row of the store's homeworks table.
        JsonObject hw = hws.get(hws.size() - 1);
        assertEquals("临摹一幅静物", SchoolStore.str(hw, "content"));
        assertEquals(2, SchoolStore.strs(hw, "students").size());
        JsonArray imgs = hw.getAsJsonArray("imgs");
        assertEquals(1, imgs.size());
        assertEquals(1, hw.getAsJsonArray("audio").size());
    }

    /** Ticks the first file in the picker's list and presses its done button. */
    public static void pick(PictureSelectorActivity picker) {
        // Walks the picker's views by type rather than by id: it keeps the last ListView among the
        // root's children and the last Button inside the root's first child.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = null;
        Button done = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ListView) {
                list = (ListView) root.getChildAt(i);
            }
        }
        android.view.ViewGroup bar = (android.view.ViewGroup) root.getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof Button) {
                done = (Button) bar.getChildAt(i);
            }
        }
        // Clicks position 0 to tick the first file in the list, then presses done.
        list.performItemClick(null, 0, 0);
        done.performClick();
    }

    @Test
    public void worksAreUploadedForAStudentAndShownInTheCollection() throws Exception {
        picture("portrait.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeMenu.open(signIn(), "my_students");
        MyStudentsActivity students = follow(MyStudentsActivity.class);
        ListView list = students.findViewById(R.id.lv_student);
        // Four students; the first one has one work before the upload.
        waitUntil("students", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        layout(list);
        assertEquals("作品数:1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_art_count)).getText().toString());
        // tvUplad on the first row opens the upload screen for that student.
        list.getChildAt(0).findViewById(R.id.tvUplad).performClick();

        ArtUploadActivity upload = follow(ArtUploadActivity.class);
        row(upload.findViewById(R.id.homeworkPhoto), 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_picture).performClick();
        PictureSelectorActivity picker = follow(PictureSelectorActivity.class);
        pick(picker);
        returnResult(upload, picker);
        ((EditText) upload.findViewById(R.id.commentContentBox)).setText("自画像");
        upload.findViewById(R.id.tv_right_text_button).performClick();
        waitUntil("uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each check lays the list out again, so getChildAt(0) shows the rebuilt row once the
        // count changes from 1 to 2.
        waitUntil("count shown", () -> {
            layout(list);
            return "作品数:2".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_art_count)).getText().toString());
        });

        // tv_art_view opens the student's comment screen, whose right title button then opens the
        // collection.
        list.getChildAt(0).findViewById(R.id.tv_art_view).performClick();
        ArtCommentActivity comment = follow(ArtCommentActivity.class);
        comment.findViewById(R.id.tv_right_text_button).performClick();
        ArtCollectionActivity collection = follow(ArtCollectionActivity.class);
        RecyclerView works = collection.findViewById(R.id.swipe_target);
        // At least three works are in the collection; row 1 opens the photo viewer, which shows
        // its position as 1/1.
        waitUntil("collection", () -> works.getAdapter().getItemCount() >= 3);
        row(works, 1).performClick();
        WorkPhotoViewActivity view = follow(WorkPhotoViewActivity.class);
        assertEquals("1/1", text(view, R.id.pointTips));
    }
}
