/*
 * Runs the change-phone flow. onGetVerifyCode checks a number, requests a verification code and
 * hands the returned key to the view. modifyPhone checks the new phone, the code and that key
 * before submitting the change, and after an accepted change stores the new phone in the local
 * User. The view owns the countdown control, progress dialog, toasts and completion callback.
 */
package com.solrolor.hopeartsschool.ui.mine.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.source.LoginRepository;
import com.solrolor.hopeartsschool.data.source.UserInfoRepository;
import com.solrolor.hopeartsschool.ui.mine.view.ModifyPhoneView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;

import io.reactivex.disposables.Disposable;

public class ModifyPhonePresenter extends BaseRxPresenter<ModifyPhoneView> {

    public void onGetVerifyCode(String mobilePhone) {
        // Both an empty number and a malformed one fail isRightPhone. The inner check only picks
        // which toast to show, and in both cases no request is sent.
        if (!CommonUtils.isRightPhone(mobilePhone)) {
            if (TextUtils.isEmpty(mobilePhone)) {
                getView().showToastMsg("请输入手机号");
            } else {
                getView().showToastMsg("手机号输入有误，请重新输入");
            }
            return;
        }
        getView().showProgressingDialog("获取中...");

        GetVerifyCodeParams params = new GetVerifyCodeParams.Builder().setData(mobilePhone).build();
        // secondsEnable(false) here is paired with secondsEnable(true) in
        // onBeforeResponseOperation, next to the dialog dismissal.
        getView().secondsEnable(false);
        LoginRepository.getInstance().getVerifyCode(params).subscribe(new RxNetworkResponseObserver<GetVerifyCodeResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
                getView().secondsEnable(true);
            }

            @Override
            protected void onResponseSuccess(GetVerifyCodeResponse getVerifyCodeResponse) {
                getView().startSeconds();
                getView().showToastMsg(R.string.verifyCodeSent);
                // result.key reaches the view through fillCode. modifyPhone refuses an empty key,
                // so a code has to be requested first.
                getView().fillCode(getVerifyCodeResponse.result.key);
            }

        });
    }

    /**
     * 修改手机号
     */
    public void modifyPhone(String employeeId, String oldPhone, final String newPhone, String code, String key) {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // empty new phone, bad format, same as old phone, empty code, empty key. For example, a
        // new phone equal to oldPhone never reaches the server. oldPhone is dereferenced, so it
        // must be non-null.
        if (Predictor.isEmpty(newPhone)) {
            getView().showToastMsg(R.string.empty_mobile_phone);
            return;
        }
        if (!CommonUtils.isRightPhone(newPhone)) {
            getView().showToastMsg(R.string.error_mobile_phone);
            return;
        }
        if (oldPhone.equals(newPhone)) {
            getView().showToastMsg(R.string.different_oldphone_and_newphone);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            getView().showToastMsg(R.string.empty_verify_code);
            return;
        }
        if (TextUtils.isEmpty(key)) {
            getView().showToastMsg("请先获取验证码");
            return;
        }

        getView().showProgressingDialog(R.string.managing);
        ModifyPhoneParams params = new ModifyPhoneParams.Builder().setData(employeeId, newPhone, code, key).build();
        UserInfoRepository.getInstance().modifyPhone(params).subscribe(new RxNetworkResponseObserver<ModifyPhoneResponse>() {
            @Override
            protected void onResponseSuccess(ModifyPhoneResponse modifyPhoneResponse) {
                // The response's status flag decides the outcome. When it is false, nothing is
                // stored and modifyComplete is not called. When it is true, the stored User, if
                // there is one, gets newPhone before the view is told.
                if (modifyPhoneResponse.status) {
                    User user = UserInfoManager.getUser();
                    if (user != null) {
                        user.setPhone(newPhone);
                        UserInfoManager.update(user);
                    }
                    getView().modifyComplete();
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });

    }
}
