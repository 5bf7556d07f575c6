/*
 * Shows the signed-in user's avatar, phone, real name, nickname and sex, read from UserInfoManager
 * into the user field. Tapping a row opens an editor activity, a sex picker or an avatar picker.
 * The avatar flow checks storage and camera permissions, then starts PictureSelector with a 1:1
 * crop and compression. It picks the final image path in onActivityResult and passes it to the
 * presenter for upload. After an edit finishes, editComplete or the MODIFY_USER_INFO result
 * reloads user, redraws the rows and posts UpdateUserEvent on RxBus. onViewCreated must set user
 * before any other method here reads it.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.solrolor.hopeartsschool.data.model.params.SexModel;
import com.solrolor.hopeartsschool.event.UpdateUserEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.mine.presenter.UserInfoPresenter;
import com.solrolor.hopeartsschool.ui.mine.view.UserInfoView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.popupwindow.CommonSingleWheelPickerPopupWindow;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.tools.rx.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 名称： UserInfoActivity
 * <p>
 * 作用： 个人基本信息界面
 **/

public class UserInfoActivity extends BaseActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.ll_pop_container)
    LinearLayout llPopContainer;

    /**
     * The context is cast to Activity, so a non-Activity context (such as an application context)
     * throws ClassCastException.
     */
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, UserInfoActivity.class);
    }

    /**
     * Local copy of the stored user. It is set in onViewCreated and replaced after each completed
     * edit, and every row handler and initUserInfo dereference it.
     */
    private User user;

    /**
     * Built on the first avatar tap and reused afterwards, so the callback is wired only once.
     */
    private SelectPicWindow selectPicWindow;

    /**
     * Reset to a new empty list before each picker launch and handed to the picker as the
     * preselected media. In onActivityResult it is overwritten with the picker's result.
     */
    private List<LocalMedia> selectList;

    private int themeId = R.style.picture_default_style;

    /**
     * Created lazily on the first sex-row tap; the option list and the selection callback are
     * fixed at that point.
     */
    private CommonSingleWheelPickerPopupWindow popupWindow;

    @Override
    protected UserInfoPresenter createPresenterInstance() {
        return new UserInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // If any of the three permissions is missing, a request is started, but the profile is
        // still drawn at once rather than waiting for the answer.
        boolean selfAllPermissions = PermissionsManager.getInstance().hasAllPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
        if (!selfAllPermissions) {
            grantLocationPermissions();
        }
        initUserInfo();
    }

    /**
     * Redraws all rows from the current user. The avatar falls back to the grey default image for
     * both placeholder and error. A sex value that matches neither constant, including a missing
     * one, leaves the sex text empty.
     */
    private void initUserInfo() {
        UGlide.loadCircleImg(visitActivity(), user.getAvatar(), ivHead, R.mipmap.ic_circle_head_default_gray,
                R.mipmap.ic_circle_head_default_gray);

        tvPhone.setText(user.getPhone());
        tvRealName.setText(user.getRealname());
        tvNickName.setText(user.getNickname());
        // equals is called on the constant, so a null sex from the user falls through to the
        // empty-text branch.
        if (Constants.EditType.SEX_BOY.equals(user.getSex())) {
            tvSex.setText("男");
        } else if (Constants.EditType.SEX_GIRL.equals(user.getSex())) {
            tvSex.setText("女");
        } else {
            tvSex.setText("");
        }
    }

    /**
     * Dispatches on the clicked view's id. The real-name and nickname rows pass the editor a
     * label, an edit type and the current value, so the editor opens prefilled.
     */
    @OnClick({R.id.fl_header, R.id.ll_phone, R.id.ll_real_name, R.id.ll_nick_name, R.id.ll_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_header:
                showSelectPic();
                break;
            case R.id.ll_phone:
                ModifyPhoneActivity.startFrom(visitActivity());
                break;
            case R.id.ll_real_name:
                EditUserInfoActivity.startFrom(visitActivity(), "真实姓名", Constants.EditType.REAL_NAME, user.getRealname());
                break;
            case R.id.ll_nick_name:
                EditUserInfoActivity.startFrom(visitActivity(), "昵称", Constants.EditType.NICK_NAME, user.getNickname());
                break;
            case R.id.ll_sex:
                showSexPop();
                break;
        }
    }

    /**
     * The picker offers two SexModel entries, male and female. Picking one sends only its id to
     * the presenter as a USER_SEX edit, and tvSex keeps its old text until user is reloaded.
     */
    private void showSexPop() {
        if (popupWindow == null) {
            List<SexModel> sexs = new ArrayList<>();
            sexs.add(new SexModel(Constants.EditType.SEX_BOY, "男"));
            sexs.add(new SexModel(Constants.EditType.SEX_GIRL, "女"));
            popupWindow = new CommonSingleWheelPickerPopupWindow(this, sexs, new CommonSingleWheelPickerPopupWindow.OnSingleWheelPickerSelectDelegate() {
                @Override
                public void onSelected(Object data) {
                    _presenter.editUserInfo(user.getEmployee_id(), Constants.EditType.USER_SEX, ((SexModel) data).getId());
                }
            });
        }
        // These settings are reapplied on every show, not only when the window is first created.
        popupWindow.setLeftVisibility();
        popupWindow.setLeftCount(6);
        popupWindow.setLeftWheelPickerTextSize(R.dimen.textSize16);
        // Anchored to titleBar, a field inherited from BaseActivity, and placed at the bottom of
        // the window.
        popupWindow.showAtLocation(titleBar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks for storage and camera permissions only. Granting does nothing further, while a denial
     * shows a toast, and the avatar actions check permissions again before use.
     */
    private void grantLocationPermissions() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                }, new PermissionsResultAction() {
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
     * Shown at the bottom, anchored to llPopContainer. Its two callbacks go to takePhoto for the
     * camera and takePhotoLib for the gallery, and a tap outside dismisses it.
     */
    private void showSelectPic() {
        if(selectPicWindow == null){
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
        selectPicWindow.showAtLocation(llPopContainer, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Permissions are checked again here because the request made at start-up may have been
     * denied. Without them only a toast appears and no camera opens.
     */
    public void takePhoto(){
        boolean selfAllPermissions = PermissionsManager.getInstance().hasAllPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
        if(!selfAllPermissions){
            showToastMsg(getString(R.string.toast_error_sd_camera_permission_denied));
        }else {
            selectList = new ArrayList<>();
            // Opens the camera for images only, crops to a 1:1 frame with a circular dimmed layer
            // and compresses the result. The photo comes back through onActivityResult with
            // request code 188.
            PictureSelector.create(visitActivity())
                    .openCamera(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .enableCrop(true)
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
                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);
        }
    }

    /**
     * Picks a single gallery image, in SINGLE mode with at most one selection. The gallery also
     * offers its own camera entry, and the image is cropped 1:1 and compressed like the camera
     * path.
     */
    public void takePhotoLib() {
        boolean selfAllPermissions = PermissionsManager.getInstance().hasAllPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
        if(!selfAllPermissions){
            showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
        }else {
            selectList = new ArrayList<>();
            // Results come back with PictureConfig.CHOOSE_REQUEST, which is the code the first
            // branch of onActivityResult checks.
            PictureSelector.create(visitActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .maxSelectVideoNum(1)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(true)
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
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Two request codes are handled independently: a picker result triggers an avatar upload, and
     * a MODIFY_USER_INFO result reloads and redraws the profile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                // Only the first item is used, since the avatar needs one image even if the list
                // holds more.
                LocalMedia media = selectList.get(0);
                String pictureType = media.getMimeType();

                String path = "";
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true  注意：音视频除外
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true  注意：音视频除外
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }

                // The logged size uses integer division by 1024. For example, a 204800-byte file
                // logs as 200k.
                if (media.isCompressed()) {
                    Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                    Log.i("压缩地址::", media.getCompressPath());
                }
                //上传头像
                if (!TextUtils.isEmpty(path)) {
                    _presenter.upLoadImg(user.getEmployee_id(), path);
                }
                Log.i("原图地址::", media.getPath());

                if (media.isCut()) {
                    Log.i("裁剪地址::", media.getCutPath());
                }
            }
        }

        // Both the request code and the result code must equal MODIFY_USER_INFO; a canceled editor
        // returns a different result code and is ignored.
        if (requestCode == Constants.RequestCode.MODIFY_USER_INFO && resultCode == Constants.RequestCode.MODIFY_USER_INFO) {
            user = UserInfoManager.getUser();
            initUserInfo();
            // The event tells RxBus subscribers outside this screen that the stored user changed.
            RxBus.post(new UpdateUserEvent());
        }
    }

    /**
     * UserInfoView callback. It reloads the stored user and redraws the rows, the same refresh as
     * the MODIFY_USER_INFO result, and posts UpdateUserEvent.
     */
    @Override
    public void editComplete() {
        user = UserInfoManager.getUser();
        initUserInfo();
        RxBus.post(new UpdateUserEvent());
    }
}
