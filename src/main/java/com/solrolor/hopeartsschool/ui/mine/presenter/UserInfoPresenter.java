/*
 * Updates the employee's sex or avatar. upLoadImg puts a local image into media-bucket on a
 * ThreadExecutor worker, then submits the resulting access address as the new avatar through
 * editUserInfo. editUserInfo sends the change to the server, and on success updateLocalUser
 * mirrors it into the User held by UserInfoManager.
 */
package com.solrolor.hopeartsschool.ui.mine.presenter;

import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.source.UserInfoRepository;
import com.solrolor.hopeartsschool.ui.mine.view.UserInfoView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.oss.MyOSSException;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.utils.oss.UOSSFoldeType;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends BaseRxPresenter<UserInfoView> {
    /**
     * 上传头像图片到 oss
     */
    public void upLoadImg(final String employeeId, final String path) {
        ThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The object name joins the images/headimg folder from UOSSFoldeType with a file
                // name taken from path. The same name is used for the upload and for the address,
                // which is the environment domain plus media-bucket/ plus that name.
                String objectName = UOSSFoldeType.getFolde("images", "headimg") + UOSSFoldeType.getFileName(path);
                try {
                    // putObject runs on the worker thread, and editUserInfo is reached on that
                    // same thread only if the upload returns without MyOSSException. On that
                    // exception the avatar is left unchanged and the view gets the exception
                    // message.
                    UOSS.getInstance().putObject("media-bucket", objectName, path);
                    editUserInfo(employeeId, Constants.EditType.AVATAR, AppEnvironmentFactory.getAppModel().getDomain() + "media-bucket/" + objectName);//头像的访问地址
                } catch (MyOSSException e) {
                    e.printStackTrace();
                    getView().showToastMsg(e.getMessage());
                }
            }
        });
    }

    /**
     * 修改用户信息
     *
     * @param employeeId 员工号
     * @param editType   修改类型
     * @param content    修改内容
     */
    public void editUserInfo(String employeeId, final int editType, final String content) {
        ModifyUserInfoParams.Builder builder = new ModifyUserInfoParams.Builder();
        builder.employeeId(employeeId);
        switch (editType) {
            case Constants.EditType.USER_SEX:
                builder.sex(content);//性别
                break;
            case Constants.EditType.AVATAR:
                builder.avatar(content);//头像
                break;
            default:
                break;
        }

        // Only sex edits show a progress dialog, and avatar edits run without one.
        // onBeforeResponseOperation dismisses the dialog in both cases.
        if (editType == Constants.EditType.USER_SEX) {
            getView().showProgressingDialog("修改中...");
        }
        UserInfoRepository.getInstance().modifyUserInfo(builder.build()).subscribe(new RxNetworkResponseObserver<ModifyUserInfoResponse>() {
            @Override
            protected void onResponseSuccess(ModifyUserInfoResponse updateUserInfoResponse) {
                // On success the same field is written into the local User, so for AVATAR the
                // stored avatar becomes the media-bucket address built in upLoadImg.
                updateLocalUser(editType, content);
                getView().showToastMsg("修改完成");
                getView().editComplete();
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    private void updateLocalUser(int editType, String content) {
        User user = UserInfoManager.getUser();
        if (user != null) {
            switch (editType) {
                case Constants.EditType.USER_SEX:
                    user.setSex(content);
                    break;
                case Constants.EditType.AVATAR:
                    user.setAvatar(content);
                    break;
                default:
                    break;
            }
            UserInfoManager.update(user);
        } else {
            // The server change has already succeeded at this point; only the local copy could not
            // be updated.
            getView().showToastMsg("user为空，修改本地信息失败");
        }
    }
}
