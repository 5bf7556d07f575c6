/*
 * Lets the user write a comment on a student's homework answer (Edit) or read one already given
 * (Info). startFrom packs the ids and mode into extras. onViewCreated reads them, builds a
 * three-column image grid and asks the presenter to load the answer by answer_id. The presenter
 * answers through showStudentHomeWorkContext, which fills the text, audio, video and images and
 * stores the answer id in answaid, or through displayEmptyPage. A commit click checks that there
 * is text or a recorded file, then calls dianPing with answaid and the audio state set by the
 * recorder listener. editfinish then broadcasts a CommentEvent and closes the screen.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.luck.picture.lib.tools.DateUtils;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.event.CommentEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkImagesAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkDianPingPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkDianPingView;
import com.solrolor.hopeartsschool.utils.AnimationUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.widget.record.NetVoiceView;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.hopeartsschool.widget.record.RecordVoiceView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The view fields stay package-private, not private, because the generated ViewBinder assigns them
 * directly.
 */
public class HomeWorkDianPingActivity extends BaseActivity<HomeWorkDianPingView, HomeWorkDianPingPresenter> implements HomeWorkDianPingView, View.OnClickListener {
    @Bind(R.id.content_frame)
    FrameLayout contentFrame;
    @Bind(R.id.content_hite)
    TextView contentHite;
    @Bind(R.id.image_recycle)
    RecyclerView imageRecycle;//图片

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.recordView)
    RecordVoiceView recordView;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.netVoiceView)
    NetVoiceView netVoiceView;

    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.recordViewComment)
    RecordReaderVoiceView recordViewComment;

    @Bind(R.id.home_work_context)
    TextView homeWorkContext;//作业内容
    /**
     * Filled from the "work_id" extra.
     */
    String homeworkId;
    HomeWorkImagesAdapter imagesAdapter;
    @Bind(R.id.recordReaderView)
    RecordReaderVoiceView recordReaderView;

    /**
     * id, title and answer_id are filled from the "id", "title" and "ANSWID" extras; answer_id is
     * the key used to load the answer.
     */
    String id;
    String answer_id;
    String title;
    Type type;
    private User user;


    /**
     * Chooses the mode: Edit shows the commit button and recorder, while Info disables the text
     * field and shows the comment's audio.
     */
    public enum Type {
        Edit,
        Info
    }

    /**
     * The extra keys here must match those read in onViewCreated. context is cast to Activity, so
     * it must be an Activity instance.
     */
    public static void startFrom(Context context, String id, String title, String homeworkId, String answer_id, Type type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putString("work_id", homeworkId);
        bundle.putString("ANSWID", answer_id);
        bundle.putSerializable("type", type);
        LauncherManager.getLauncher().launch((Activity) context, HomeWorkDianPingActivity.class, bundle);
    }

    /**
     * Kept in a field so onDestroy can detach the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener check_onGloba = null;
    /**
     * Last keyboard state seen, so the listener only reacts when the state changes.
     */
    private boolean check_laast = false;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // ADJUST_PAN pans the window for the keyboard instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Only asks for the four permissions when at least one is missing; the screen carries on
        // loading either way.
        boolean result = PermissionsManager.getInstance().hasAllPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO});
        if (!result) {
            grantLocationPermissions();
        }

        user = UserInfoManager.getUser();
        // type must be non-null, because the switch below and the later equals calls dereference
        // it.
        type = (Type) getIntent().getSerializableExtra("type");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        homeworkId = getIntent().getStringExtra("work_id");
        answer_id = getIntent().getStringExtra("ANSWID");

        // Three columns; setHasFixedSize fits because the grid's own size does not depend on its
        // items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(visitActivity(), 3);
        imagesAdapter = new HomeWorkImagesAdapter(visitActivity());
        imagesAdapter.setLayoutId(R.layout.item_homework_image_113);
        imageRecycle.setLayoutManager(gridLayoutManager);
        imageRecycle.setHasFixedSize(true);
        imageRecycle.setAdapter(imagesAdapter);
        // Starts the grid empty until the loaded answer supplies its media.
        imagesAdapter.refreshAll(new ArrayList<HomeWorkImagesAdapter.ImagesHomeWork>());
        // The same request runs again from the empty page's retry.
        _presenter.studentHomeWork(answer_id);

        switch (type) {
            case Edit:
                commit.setVisibility(View.VISIBLE);
                content.setHint("请输入您的点评");
                contentHite.setVisibility(View.VISIBLE);
                contentFrame.setBackgroundColor(Color.parseColor("#F0EFF5"));
                break;
            case Info:
                commit.setVisibility(View.GONE);
                content.setHint("");
                content.setEnabled(false);
                contentHite.setVisibility(View.GONE);
                contentFrame.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        commit.setOnClickListener(this);

        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                _presenter.studentHomeWork(answer_id);
            }
        });

        // The recorder reports the saved file path and length here; onClick checks this file and
        // submits both values.
        recordView.setRecordVoiceListener(new RecordVoiceView.RecordVoiceListener() {
            @Override
            public void onFinishRecord(long length, String strLength, String filePath) {
                ULog.d("filePath--->", filePath);
                ULog.d("length--->", "" + length);
                ULog.d("strLength--->", "" + strLength);
                audioFile = filePath;
                audioLength = length;
            }
        });
    }

    /**
     * Detects the soft keyboard from layout changes. The window's visible frame is compared with
     * the decor view's full height, and a ratio under 0.8 counts as open: with a height of 2000
     * and a visible frame of 1400, 0.7 means open. When it opens, the view scrolls to the bottom
     * and the commit button is hidden. When it closes in Edit mode, the button comes back with an
     * animation.
     */
    public void checkKeyboard() {
        final View decorView = getWindow().getDecorView();
        check_onGloba = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断window中可见部分的高度
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHight = rect.bottom - rect.top;
                //获取屏幕的高度
                int hight = decorView.getHeight();
                boolean open = false;

                // If the height is 0, the double division gives Infinity or NaN, and neither is
                // below 0.8, so the keyboard counts as closed.
                if ((double) displayHight / hight < 0.8) {
                    open = true;
                } else {
                    open = false;
                }

                if (open == check_laast) {

                } else {
                    if (!open) {
                        if (type.equals(Type.Edit)) {
                            commit.setVisibility(View.VISIBLE);
                            commit.setAnimation(AnimationUtil.moveToViewLocation());
                        }
                    }
                    if (open) {
                        // Posted to run after the current layout pass, so fullScroll works on the
                        // final layout.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                                commit.setVisibility(View.GONE);
                                commit.setAnimation(AnimationUtil.moveToViewBottom());
                            }
                        });
                    }
                }
                // Stored on every pass, so the next pass compares against this state.
                check_laast = open;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(check_onGloba);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                String comment = content.getText().toString();
                // Submitting is blocked while recording, because the file and length are only set
                // when recording finishes.
                if (recordView != null && recordView.isRecoreing()) {
                    showToastMsg("录音中，请结束录音后提交");
                } else if ((comment == null || comment.trim().length() == 0) && (audioFile == null || !new File(audioFile).exists())) {
                    showToastMsg("请输入点评内容");
                } else {
                    // answaid stays null until showStudentHomeWorkContext has run. audioFile may
                    // be null when only text is sent.
                    _presenter.dianPing(user.getMerchantId(), user.getEmployee_id(), content.getText().toString().trim(), "", answaid, audioFile, audioLength);
                }

                break;
        }
    }

    @Override
    protected HomeWorkDianPingPresenter createPresenterInstance() {
        return new HomeWorkDianPingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_dian_ping;
    }

    /**
     * The answer's own id, taken from the loaded result rather than from the extras.
     */
    String answaid = null;

    @Override
    public void showStudentHomeWorkContext(GetAnswerDetailResponse.Result result) {
        // In Edit mode the recorder shows for a new comment; in Info mode the saved comment's
        // player shows instead.
        emptyPage.setVisibility(View.GONE);
        if (type.equals(Type.Edit)) {
            commit.setVisibility(View.VISIBLE);
            recordView.setVisibility(View.VISIBLE);
            recordViewComment.setVisibility(View.GONE);
        } else {
            commit.setVisibility(View.GONE);
            recordView.setVisibility(View.GONE);
            recordViewComment.setVisibility(View.VISIBLE);
        }

        scrollView.setVisibility(View.VISIBLE);
        answaid = result.data.id;
        homeWorkContext.setText(result.data.content);
        if (result.data.score != null) {
            Float.valueOf(Float.parseFloat(result.data.score));
        }
        if (result.data.comment != null) {
            // Prefills any saved comment; in Info mode the field is read-only.
            content.setText(result.data.comment);
        }

        // Plays the student's answer audio; without one, both the network and reader voice views
        // are hidden.
        if (result.data.audio != null) {
            recordReaderView.setLength(result.data.audio.duration);
            recordReaderView.setPath(result.data.audio.url, StorageType.TYPE_AUDIO, recordReaderView, this);
        } else {
            netVoiceView.setVisibility(View.GONE);
            recordReaderView.setVisibility(View.GONE);
        }

        if (type.equals(Type.Info)) {
            // The comment's audio is only loaded in Info mode; in Edit mode recordViewComment is
            // already hidden above.
            if (result.data.comment_audio != null) {
                recordViewComment.setLength(result.data.comment_audio.duration);
                recordViewComment.setPath(result.data.comment_audio.url, StorageType.TYPE_AUDIO, recordViewComment, this);
            } else {
                recordViewComment.setVisibility(View.GONE);
            }
        }

        List<HomeWorkImagesAdapter.ImagesHomeWork> homeWorks = new ArrayList<>();

        // The video goes first in the grid, with a thumbnail from UOSS. Its duration is multiplied
        // by 1000 to get milliseconds for timeParse. Colons then become ' and '' is appended, so
        // an output of 01:05 reads 01'05''.
        if (result.data.video != null) {
            HomeWorkImagesAdapter.ImagesHomeWork images = new HomeWorkImagesAdapter.ImagesHomeWork(UOSS.getInstance().getVideoImage(result.data.video.url), HomeWorkImagesAdapter.Type.VIDEO, true, false);
            images.setVideosrc(result.data.video.url);
            images.setDuration(DateUtils.timeParse(Long.valueOf(result.data.video.duration) * 1000).replace(":", "'") + "''");
            homeWorks.add(images);
        }

        if (result.data.img != null) {
            for (String imgs : result.data.img) {
                homeWorks.add(new HomeWorkImagesAdapter.ImagesHomeWork(imgs, HomeWorkImagesAdapter.Type.NOMERA, true, false));
            }
        }

        // Replaces the grid's contents with the video and images, or with an empty list when there
        // are none.
        imagesAdapter.refreshAll(homeWorks);

    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    @Override
    public void editfinish() {
        RxBus.post(new CommentEvent());
        showToastMsg("点评成功");
        visitActivity().finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (recordViewComment != null) {
            recordViewComment.stopPlay();
        }
        if (recordReaderView != null) {
            recordReaderView.stopPlay();
        }
        if (recordView != null) {
            recordView.stopPlay();
        }
        if (netVoiceView != null) {
            netVoiceView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // check_onGloba is only set by checkKeyboard, so the null check covers screens where it
        // never ran. From API 16 the renamed remove method is used; older levels only have
        // removeGlobalOnLayoutListener.
        if (check_onGloba != null) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= 16) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(check_onGloba);
            } else {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(check_onGloba);
            }
        }
        if (recordReaderView != null) {
            recordReaderView.destory();
        }

        if (recordViewComment != null) {
            recordViewComment.destory();
        }

        if (recordView != null) {
            recordView.stopPlay();
        }

        if (netVoiceView != null) {
            netVoiceView.destory();
        }

    }

    /**
     * Requests the same four permissions checked in onViewCreated. Granting does nothing more, and
     * a denial only shows a toast.
     */
    private void grantLocationPermissions() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
                showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
            }
        });
    }

    /**
     * Written by the recorder listener and read by onClick; the length is left at 0 until a
     * recording finishes.
     */
    private String audioFile = null;
    private long audioLength = 0;

}
