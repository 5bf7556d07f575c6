/*
 * Collects a work submission made of pictures, an optional text comment, an optional voice
 * recording, a deadline and a list of student ids, and hands it to the presenter for upload.
 * onViewCreated reads the lesson and goods values from the launch extras and wires up the title
 * bar, the picture grid and the recorder. The deadline picker, the picture selector results, the
 * student selection results and the recorder callback each fill a field: endTime, selectList,
 * studentIds, audioFile and audioLength. The title bar's right button reads those fields,
 * validates them and calls upLoadImg, and uploadStatus reports the outcome.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.GridImageAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ReleaseWorkPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReleaseWorkView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.FullyGridLayoutManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.hopeartsschool.widget.record.RecordVoiceView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文件描述：发布作品
 */


public class ReleaseWorkActivity extends BaseActivity<ReleaseWorkView, ReleaseWorkPresenter> implements ReleaseWorkView {
    /**
     * Style passed to both the camera and the gallery picker calls.
     */
    private int themeId = R.style.picture_default_style;
    @Bind(R.id.homeworkPhoto)
    RecyclerView recyclerView;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.recordView)
    RecordVoiceView recordView;
    @Bind(R.id.deadLine)
    TextView deadLine;
    @Bind(R.id.selectStu)
    TextView selectStu;
    private User user;
    /**
     * lesson_id, goods_id and goods_name are read in onViewCreated from the extras "lesson_id",
     * "goods_id" and "name" that startFrom puts.
     */
    private String lesson_id, goods_id, mode, goods_name, studentId;
    /**
     * Stays null until a time is picked; submission is refused while it is empty.
     */
    String endTime;
    /**
     * Created on the first deadline tap and reused, so reopening it keeps the picker's state.
     */
    private TimePickerView pvEndTime;
    private SelectPicWindow selectPicWindow;
    /**
     * Passed to the picker as the current selection and replaced as a whole by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the grid adapter and the picker at 9 items.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter adapter; // 图片选择
    /**
     * audioFile stays null and audioLength stays 0 until a recording finishes; a later recording
     * overwrites both.
     */
    private String audioFile = null;
    private long audioLength = 0;
    /**
     * Sent to the student selection screen and to the upload; onActivityResult replaces it, and it
     * can become null there.
     */
    private List<String> studentIds = new ArrayList<>();

    /**
     * Bound to both views through the binder, which forwards every click here.
     */
    @OnClick({R.id.deadLine, R.id.selectStu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deadLine:
                if (pvEndTime == null) {
                    pvEndTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY_HOURS_MINS);
                    // The picker opens at a time DateUtil derives from the current moment.
                    pvEndTime.setTime(DateUtil.getDateByOffset(new Date(), 11, 1));
                    pvEndTime.setCyclic(false);
                    pvEndTime.setCancelable(true);
                    pvEndTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // The same formatted string is shown in the label and later sent to
                            // the upload, so the label always shows exactly what will be
                            // submitted.
                            endTime = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss");
                            deadLine.setText(endTime);
                        }
                    });
                }
                pvEndTime.show();
                break;
            case R.id.selectStu:
                // Passes the current studentIds so the selection screen receives the ids chosen so
                // far.
                HomeWorkSelectStudentActivity.startFrom(visitActivity(), goods_name, lesson_id, "", "", "", studentIds);
                break;
        }
    }

    /**
     * 发布结果
     *
     * @param status 状态
     */
    @Override
    public void uploadStatus(boolean status) {
        // On failure the activity stays open with all inputs intact, so the user can submit again.
        showToastMsg(status ? "发布成功" : "发布失败");
        if (status) {
            finish();
        }
    }

    /**
     * @param context   启动来源
     * @param lesson_id 课程id
     * @param goods_id  商品id
     * @param goods_name 商品名称
     */
    public static void startFrom(Context context, String lesson_id, String goods_id, String goods_name) {
        // The goods name is stored under "name", the key onViewCreated reads back.
        Bundle bundle = new Bundle();
        bundle.putString("lesson_id", lesson_id);
        bundle.putString("goods_id", goods_id);
        bundle.putString("name", goods_name);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        LauncherManager.getLauncher().launch((Activity) context, ReleaseWorkActivity.class, bundle);
    }

    @Override
    protected ReleaseWorkPresenter createPresenterInstance() {
        return new ReleaseWorkPresenter();
    }

    /**
     * The adapter invokes this when its add tile is tapped, opening the camera or gallery popup.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showSelectPic();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_upload;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Kept for submission, where it supplies the merchant and employee ids.
        user = UserInfoManager.getUser();
        lesson_id = getIntent().getStringExtra("lesson_id");
        goods_id = getIntent().getStringExtra("goods_id");
        goods_name = getIntent().getStringExtra("name");
        titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onBack(View v) {
                finish();
            }

            @Override
            public void onRightTextButtonClick(View v) {
                // Checks run in order: recording, then pictures, then deadline. The first one that
                // fails shows a toast and stops, so nothing is uploaded while any of them fails.
                if (recordView != null && recordView.isRecoreing()) {
                    showToastMsg("录音中，请结束录音后发布");
                    return;
                }
                // The adapter's list is the one last set in onActivityResult, or selectList if no
                // result has arrived yet.
                if (adapter.getList().isEmpty()) {
                    showToastMsg("您还没有选择要上传的图片");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    showToastMsg("您还没有选择截止时间");
                } else {
                    // The comment text is trimmed. audioFile and audioLength go through as null
                    // and 0 when nothing was recorded.
                    _presenter.upLoadImg(adapter.getList(), user.getMerchantId(), AppEnvironmentFactory.getAppModel().getPacKey(),
                            user.getEmployee_id(), lesson_id, goods_id, goods_name, commentContentBox.getText().toString().trim(),
                            endTime, studentIds, audioFile, audioLength);
                }
            }

            @Override
            public void onRightImgButton1Click(View v) {
            }

            @Override
            public void onRightImgButton2Click(View v) {
            }

            @Override
            public void onTitleIconClick(View v) {
            }
        });
        // All four permissions are checked together and a request is made only if any of them is
        // missing.
        boolean hasPermission = PermissionsManager.getInstance().hasAllPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO});
        if (!hasPermission) {
            grantLocationPermissions();
        }
        // 图片选择
        FullyGridLayoutManager manager = new FullyGridLayoutManager(visitActivity(),
                4, GridLayoutManager.VERTICAL, false);
        // A four-column grid of thumbnails.
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(visitActivity(), onAddPicClickListener);
        // The adapter starts out sharing the same list object as selectList.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        // Stores only the path and length of the finished recording; the upload reads them later.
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
     * 获取权限
     */
    private void grantLocationPermissions() {
        // Asks for the same four permissions checked in onViewCreated. Granting does nothing
        // extra, and a denied permission only shows a toast, so the screen stays usable with fewer
        // features.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO},
                new PermissionsResultAction() {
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
     * The popup is built once and reused. It is anchored to the bottom of ll_container, and its
     * two choices route to takePhoto and takePhotoLib.
     */
    private void showSelectPic() {
        if (selectPicWindow == null) {
            selectPicWindow = new SelectPicWindow(this);
            selectPicWindow.setOutsideTouchable(true);
            selectPicWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    takePhoto();
                }

                @Override
                public void onSelectPicture() {
                    takePhotoLib();
                }
            });
        }
        selectPicWindow.showAtLocation(ll_container, Gravity.BOTTOM, 0, 0); //显示窗口
    }

    /**
     * Checks the storage and camera permissions but not audio, and shows a toast instead of
     * opening the camera when one is missing.
     */
    public void takePhoto() {
        boolean hasPermission = PermissionsManager.getInstance().hasAllPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE});
        if (!hasPermission) {
            showToastMsg(getString(R.string.toast_error_sd_camera_permission_denied));
        } else {
            // Opens the camera for images only, without cropping but with compression. Images
            // under 100 KB are left uncompressed, and the result comes back to onActivityResult
            // under CHOOSE_REQUEST.
            PictureSelector.create(visitActivity())
                    .openCamera(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .previewEggs(false)
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Same permission check as takePhoto, but it opens the gallery instead of the camera.
     */
    public void takePhotoLib() {
        boolean hasPermission = PermissionsManager.getInstance().hasAllPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE});
        if (!hasPermission) {
            showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
        } else {
            // The gallery allows every media type, at most one video and 30-second video
            // recording, and returns under the same CHOOSE_REQUEST code as the camera.
            PictureSelector.create(visitActivity())
                    .openGallery(PictureMimeType.ofAll())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .maxSelectVideoNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(true)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .recordVideoSecond(30)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, so cancelling a picker keeps the previous selection
        // and student list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // selectList is replaced by the picker result rather than appended to.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The adapter must get the new list object, because selectList now refers to a
                    // different list than the adapter holds.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                // The result for request code 7 carries a list of student ids under the key
                // "date".
                case 7:
                    // 选择学生结果回调
                    studentIds = (List<String>) data.getSerializableExtra("date");
                    // A null or empty result resets the label and returns, leaving studentIds null
                    // or empty for the upload.
                    if (studentIds == null || studentIds.isEmpty()) {
                        selectStu.setText("请选择学生");
                        return;
                    }
                    // Shows the count; for example, three ids put "3" into the stdent_count
                    // string.
                    selectStu.setText(getString(R.string.stdent_count, "" + studentIds.size()));
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playback so the recording does not keep sounding while the screen is not in
        // front.
        recordView.stopPlay();
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the superclass teardown.
        super.onDestroy();
    }

}
