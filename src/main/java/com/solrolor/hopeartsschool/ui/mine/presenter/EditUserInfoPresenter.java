/*
 * Sends one profile field change (real name, nickname or sex) for an employee to the server, and
 * after the server accepts it writes the same change into the locally stored User. editUserInfo
 * builds the request and drives the view's progress dialog, toast and editComplete callback.
 * updateLocalUser then mirrors the change locally through UserInfoManager.
 */
package com.solrolor.hopeartsschool.ui.mine.presenter;

import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.source.UserInfoRepository;
import com.solrolor.hopeartsschool.ui.mine.view.EditUserInfoView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class EditUserInfoPresenter extends BaseRxPresenter<EditUserInfoView> {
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
        // Only the field matching editType is set. For example, NICK_NAME with content Amy sends
        // the employeeId plus nickname Amy, while any other type sends the employeeId alone.
        switch (editType) {
            case Constants.EditType.REAL_NAME:
                builder.realname(content);//姓名
                break;
            case Constants.EditType.NICK_NAME:
                builder.nickname(content);//昵称
                break;
            case Constants.EditType.USER_SEX:
                builder.sex(content);//性别
                break;
            default:
                break;
        }

        getView().showProgressingDialog("修改中...");
        UserInfoRepository.getInstance().modifyUserInfo(builder.build()).subscribe(new RxNetworkResponseObserver<ModifyUserInfoResponse>() {
            @Override
            protected void onResponseSuccess(ModifyUserInfoResponse updateUserInfoResponse) {
                // The local copy changes only on success, so a failed request leaves
                // UserInfoManager untouched. The toast and editComplete follow the local write.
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
                // The Disposable is passed to the presenter's add, so the presenter holds the
                // subscription.
                add(d);
            }
        });
    }

    private void updateLocalUser(int editType, String content) {
        User user = UserInfoManager.getUser();
        if (user != null) {
            switch (editType) {
                case Constants.EditType.REAL_NAME:
                    user.setRealname(content);
                    break;
                case Constants.EditType.NICK_NAME:
                    user.setNickname(content);
                    break;
                case Constants.EditType.USER_SEX:
                    user.setSex(content);
                    break;
                default:
                    break;
            }
            UserInfoManager.update(user);
        } else {
            // This branch runs when no User is stored. The server already has the change, but the
            // local copy does not, and the view reports this in a toast.
            getView().showToastMsg("user为空，修改本地信息失败");
        }
    }
}
