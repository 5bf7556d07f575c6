/*
 * Screen where the user picks photos, sees them in a four-column grid, adds a comment and uploads
 * them. startFrom packs the mode, student id and count into a bundle, and onViewCreated reads them
 * back, lowering the picture limit by count. Tapping the grid's add tile opens a popup that leads
 * to the camera or the gallery picker. The picker result returns through onActivityResult and
 * replaces the list the adapter holds. The title bar's right button sends that list to the
 * presenter, and uploadStatus receives the outcome.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.event.UploadSucessEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.GridImageAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ArtUploadPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ArtUploadView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.FullyGridLayoutManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.tools.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ArtUploadActivity extends BaseActivity<ArtUploadView, ArtUploadPresenter>
    implements ArtUploadView {
  @Bind(R.id.homeworkPhoto) RecyclerView recyclerView;
  @Bind(R.id.commentContentBox) EditText commentContentBox;
  @Bind(R.id.ll_container) LinearLayout ll_container;

  private GridImageAdapter adapter;
  private User user;
  private SelectPicWindow selectPicWindow;
  /**
   * The same theme is passed to both the camera and gallery pickers.
   */
  private int themeId = R.style.picture_default_style;
  private List<LocalMedia> selectList = new ArrayList<>();
  /**
   * Starts at 15. onViewCreated lowers it before the adapter and both pickers use it.
   */
  private int maxSelectNum = 15;
  private int count;
  private String mode, studentId;

  /**
   * 跳转到晒作品页
   */
  public static void startFrom(Context context, String mode, String student_id, int count) {
    // These keys must match the ones onViewCreated reads. The context is cast to Activity, so a
    // non-Activity context fails here.
    Bundle bundle = new Bundle();
    bundle.putString("type", mode);
    bundle.putString("status_id", student_id);
    bundle.putInt("count", count);
    LauncherManager.getLauncher().launch((Activity) context, ArtUploadActivity.class, bundle);
  }

  /**
   * The adapter calls this when the add tile is tapped, opening the camera/gallery popup.
   */
  private GridImageAdapter.onAddPicClickListener onAddPicClickListener =
      new GridImageAdapter.onAddPicClickListener() {
        @Override public void onAddPicClick() {
          showSelectPic();
        }
      };

  @Override protected void onViewCreated() {
    super.onViewCreated();
    user = UserInfoManager.getUser();
    count = getIntent().getIntExtra("count", 0);
    // Clamps the remaining picture slots at zero. count 4 gives 15 - 4 = 11; count 20 gives 0
    // instead of -5. A missing extra reads as 0, leaving 15.
    maxSelectNum = maxSelectNum - count >= 0 ? maxSelectNum - count : 0;
    mode = getIntent().getStringExtra("type");
    studentId = getIntent().getStringExtra("status_id");
    titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
      @Override public void onTitleIconClick(View view) {

      }

      @Override public void onBack(View view) {
        finish();
      }

      @Override public void onRightTextButtonClick(View view) {
        // An empty selection only shows a toast, and the presenter is not called.
        if (adapter.getList().isEmpty()) {
          showToastMsg("您还没有选择要上传的图片");
        } else {
          // Sends the picked media with the mode and student id from the intent, the merchant and
          // employee ids of the user read at start, and the trimmed comment.
          _presenter.upLoadImg(adapter.getList(), mode, user.getMerchantId(), studentId,
              user.getEmployee_id(), commentContentBox.getText().toString().trim());
        }
      }

      @Override public void onRightImgButton1Click(View view) {

      }

      @Override public void onRightImgButton2Click(View view) {

      }
    });
    boolean b = PermissionsManager.getInstance()
        .hasAllPermissions(this, new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        });
    // Permission is asked for once on entry. The picker methods check again before opening, so a
    // refusal here just leads to a toast later.
    if (!b) {
      grantLocationPermissions();
    }
    // 照片
    FullyGridLayoutManager manager =
        new FullyGridLayoutManager(visitActivity(), 4, GridLayoutManager.VERTICAL, false);
    // The grid shows four columns laid out vertically.
    recyclerView.setLayoutManager(manager);
    adapter = new GridImageAdapter(visitActivity(), onAddPicClickListener);
    adapter.setList(selectList);
    // The adapter gets the same limit as the pickers.
    adapter.setSelectMax(maxSelectNum);
    recyclerView.setAdapter(adapter);
  }

  private void showSelectPic() {
    // The popup is built on first use, then reused on later taps with its callback already set.
    if (selectPicWindow == null) {
      selectPicWindow = new SelectPicWindow(this);
      selectPicWindow.setOutsideTouchable(true);
      selectPicWindow.setCallBack(new SelectPicWindow.CallBack() {
        @Override public void onTakePicture() {
          takePhoto();
        }

        @Override public void onSelectPicture() {
          takePhotoLib();
        }
      });
    }
    // The popup is shown at the bottom, anchored to the root container.
    selectPicWindow.showAtLocation(ll_container, Gravity.BOTTOM, 0, 0);
  }

  @Override public void uploadStatus(boolean status) {
    // This is the view callback for the upload result. On failure the screen stays open with the
    // selection intact, so the user can press upload again.
    showToastMsg(status ? "上传成功" : "上传失败");
    if (status) {
      // Other subscribers learn of the upload through the event, and the screen then closes.
      RxBus.post(new UploadSucessEvent());
      finish();
    }
  }

  @Override protected ArtUploadPresenter createPresenterInstance() {
    return new ArtUploadPresenter();
  }

  public void takePhoto() {
    boolean b = PermissionsManager.getInstance()
        .hasAllPermissions(this, new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        });
    // If any of the three permissions is missing, only a toast is shown and the camera is not
    // opened.
    if (!b) {
      showToastMsg(getString(R.string.toast_error_sd_camera_permission_denied));
      return;
    }
    // Opens the camera for images only, with the same limit and current selection as the gallery.
    // Cropping is off and compression is on.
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
        .minimumCompressSize(100)
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /**
   * picture选择相册路径
   */
  public void takePhotoLib() {
    boolean b = PermissionsManager.getInstance()
        .hasAllPermissions(this, new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        });
    // Same check as in takePhoto, but it shows a different message string.
    if (!b) {
      showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
      return;
    }
    // 进入相册
    PictureSelector.create(visitActivity())
        .openGallery(PictureMimeType.ofImage())
        .theme(themeId)
        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
        .minSelectNum(1)// 最小选择数量 int
        .imageSpanCount(4)// 每行显示个数 int
        .maxSelectVideoNum(1)
        .selectionMode(PictureConfig.MULTIPLE)// 多选
        .previewImage(true)// 是否可预览图片 true or false
        .previewVideo(false)// 是否可预览视频 true or false
        .enablePreviewAudio(false) // 是否可播放音频 true or false
        .isCamera(true)// 是否显示拍照按钮 true or false
        .isZoomAnim(true)// 图片列表点击 缩放效果
        .enableCrop(false)// 是否裁剪 true or false
        .compress(true)// 是否压缩 true or false
        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
        .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
        .isGif(false)// 是否显示gif图片 true or false
        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
        .openClickSound(false)// 是否开启点击声音 true or false
        .selectionMedia(selectList)// 是否传入已选图片
        .minimumCompressSize(100)// 小于100kb的图片不压缩
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful CHOOSE_REQUEST results are handled. A cancelled picker leaves the current
    // selection unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          // 图片选择结果回调
          selectList = PictureSelector.obtainMultipleResult(data);
          adapter.setList(selectList);
          adapter.notifyDataSetChanged();
          break;
      }
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_art_upload;
  }

  private void grantLocationPermissions() {
    // Requests storage and camera access. Granting does nothing further, and each refused
    // permission shows a toast.
    PermissionsManager.getInstance()
        .requestPermissionsIfNecessaryForResult(this, new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        }, new PermissionsResultAction() {
          @Override public void onGranted() {

          }

          @Override public void onDenied(String permission) {
            showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
          }
        });
  }
}
