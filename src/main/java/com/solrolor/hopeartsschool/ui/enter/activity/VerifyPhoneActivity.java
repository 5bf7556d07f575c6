/*
 * First step of password recovery: the user asks for a code for a phone number, then submits it. A
 * send-code click stores the phone and asks the presenter for a code. The presenter drives the
 * countdown view through secondsEnable, startSeconds and stopSeconds, and hands over a key through
 * fillCode. A next click checks the code with that key through the presenter, and checkSuccess
 * moves on to ResetPwdActivity with the phone, code and key.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.enter.presenter.VerifyPhonePresenter;
import com.solrolor.hopeartsschool.ui.enter.view.VerifyPhoneView;
import com.solrolor.hopeartsschool.widget.SecondsView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 验证手机号码
 */
public class VerifyPhoneActivity extends BaseActivity<VerifyPhoneView, VerifyPhonePresenter> implements VerifyPhoneView {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.sv_send_code)
    SecondsView svSendCode;
    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * phone is captured only when a code is requested, so later edits to the phone field do not
     * reach checkCode or the reset step; key stays null until fillCode runs.
     */
    private String phone, key;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, VerifyPhoneActivity.class);
    }

    @Override
    protected VerifyPhonePresenter createPresenterInstance() {
        return new VerifyPhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

    }

    @OnClick({R.id.sv_send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.sv_send_code:
                phone = etPhone.getText().toString().trim();
                _presenter.getVerifyCode(phone);
                break;
            case R.id.btn_next:
                // An empty code is rejected first; then a missing key, which means no code was
                // requested or fillCode never ran; only after both checks pass is checkCode
                // called.
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToastMsg(R.string.verify_code_null);
                } else if (TextUtils.isEmpty(key)) {
                    showToastMsg(R.string.verify_code_wrong);
                } else {
                    _presenter.checkCode(phone, etCode.getText().toString(), key);
                }
                break;
        }

    }

    @Override
    public void secondsEnable(boolean clickable) {
        svSendCode.setEnabled(clickable);
    }

    @Override
    public void startSeconds() {
        svSendCode.start();
    }

    @Override
    public void stopSeconds() {
        // The null check lets this run even after the view field has been cleared.
        if (svSendCode != null) svSendCode.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen goes away, so it does not keep running on a finished
        // activity.
        stopSeconds();
    }

    @Override
    public void fillCode(String code) {
        // The presenter's value is stored as key, not as the typed code; checkCode and the reset
        // step send it next to the user's code.
        this.key = code;
    }

    @Override
    public void checkSuccess() {
        // Arguments follow ResetPwdActivity.startFrom's order of phone, code, key.
        ResetPwdActivity.startFrom(visitActivity(),
                phone,
                etCode.getText().toString().trim(),
                key);
    }

}
