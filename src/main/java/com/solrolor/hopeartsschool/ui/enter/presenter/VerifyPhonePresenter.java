/*
 * Drives phone verification in two requests. getVerifyCode validates the phone, asks
 * LoginRepository for a code and hands the returned key to the view through fillCode. checkCode
 * sends a phone, code and key to LoginRepository.checkCode and reports the outcome. Both requests
 * show a progress dialog that the observer's onBeforeResponseOperation hook dismisses, and each
 * subscription is registered with the base presenter through add.
 */
package com.solrolor.hopeartsschool.ui.enter.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.source.LoginRepository;
import com.solrolor.hopeartsschool.ui.enter.view.VerifyPhoneView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class VerifyPhonePresenter extends BaseRxPresenter<VerifyPhoneView> {
    public VerifyPhonePresenter() {
    }

    public void getVerifyCode(String phone) {
        // An invalid phone produces one of two toasts, one for empty input and one for a malformed
        // number, and no request is made.
        if (!CommonUtils.isRightPhone(phone)) {
            if (TextUtils.isEmpty(phone)) {
                getView().showToastMsg("请输入手机号");
            } else {
                getView().showToastMsg("手机号输入有误，请重新输入");
            }
        } else {
            getView().showProgressingDialog("获取中...");
            GetVerifyCodeParams params = new GetVerifyCodeParams.Builder().setData(phone).build();

            //请求期间禁止重复获取
            getView().secondsEnable(false);

            LoginRepository.getInstance().getVerifyCode(params).
                    subscribe(new RxNetworkResponseObserver<GetVerifyCodeResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            add(d);
                        }

                        @Override
                        public void onBeforeResponseOperation() {
                            getView().dismissProgressDialog();
                            // Undoes the secondsEnable(false) set before the request, so the
                            // resend control is usable again.
                            getView().secondsEnable(true);
                        }

                        @Override
                        protected void onResponseSuccess(GetVerifyCodeResponse getVerifyCodeResponse) {
                            // On success the countdown starts, a sent toast is shown, and
                            // result.key is passed to fillCode.
                            getView().startSeconds();
                            getView().showToastMsg(R.string.verifyCodeSent);
                            getView().fillCode(getVerifyCodeResponse.result.key);
                        }
                    });
        }
    }

    /**
     * Unlike getVerifyCode, this does no local check of phone or code before the request.
     */
    public void checkCode(String phone, String code, String key) {
        getView().showProgressingDialog("验证中...");
        // The builder takes phone, key, code, while this method's parameters put code before key.
        CheckCodeParams params = new CheckCodeParams.Builder().setData(phone, key, code).build();
        LoginRepository.getInstance().checkCode(params).subscribe(new RxNetworkResponseObserver<CheckCodeResponse>() {
            @Override
            protected void onResponseSuccess(CheckCodeResponse response) {
                // A false status toasts a verification failure, and checkSuccess is not called.
                if (response.status) {
                    getView().checkSuccess();
                } else {
                    getView().showToastMsg("验证失败");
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
