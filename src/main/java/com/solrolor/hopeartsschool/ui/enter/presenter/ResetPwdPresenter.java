/*
 * Resets a password after checking the new one locally for format and for a match with its repeat,
 * and only then calls LoginRepository.resetPwd with the phone, password, code and key. A true
 * status shows a completion toast and calls resetComplete on the view. The progress dialog is
 * closed in the observer's onBeforeResponseOperation hook.
 */
package com.solrolor.hopeartsschool.ui.enter.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;
import com.solrolor.hopeartsschool.data.source.LoginRepository;
import com.solrolor.hopeartsschool.ui.enter.view.ResetPwdView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class ResetPwdPresenter extends BaseRxPresenter<ResetPwdView> {
    public ResetPwdPresenter() {

    }

    public void resetPwd(String phone, String pwd, String pwdRe, String key,String code) {
        // Checks run in order: empty password, bad format, then mismatch with pwdRe, and the first
        // failure shows its toast and stops. Phone, key and code are not checked here.
        if (!CommonUtils.isRightPw(pwd)) {
            if (TextUtils.isEmpty(pwd)) {
                getView().showToastMsg(R.string.pwd_null);
            } else {
                getView().showToastMsg(R.string.pwd_format_error);
            }
        } else {
            if (!TextUtils.equals(pwd, pwdRe)) {
                getView().showToastMsg(R.string.pwd_not_equals);
            } else {
                // The builder takes code before key, the reverse of this method's parameter order.
                ResetPwdParams params = new ResetPwdParams.Builder().setData(phone, pwd, code,key).build();
                getView().showProgressingDialog("操作中...");
                LoginRepository.getInstance().resetPwd(params).subscribe(new RxNetworkResponseObserver<ResetPwdResponse>() {
                    @Override
                    protected void onResponseSuccess(ResetPwdResponse response) {
                        // When status is false no message is shown, and only the dialog is
                        // dismissed.
                        if (response.status) {
                            getView().showToastMsg(R.string.reset_pwd_complete);
                            getView().resetComplete();
                        }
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
        }
    }
}
