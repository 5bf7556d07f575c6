/*
 * Password login screen: the user enters a phone and a password, can toggle whether the password
 * is visible, can start password recovery, and can open the service or privacy agreement as a web
 * page. Every click arrives in onViewClicked and is dispatched by view id. Login goes to the
 * presenter, which calls LoginSuccess to open the main screen. startFrom opens this screen with
 * launchThenExit.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import android.app.Activity;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.common.activity.CommonWebActivity;
import com.solrolor.hopeartsschool.ui.enter.presenter.PwdLoginPresenter;
import com.solrolor.hopeartsschool.ui.enter.view.PwdLoginView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 登录
 */
public class PwdLoginActivity extends BaseActivity<PwdLoginView, PwdLoginPresenter> implements PwdLoginView {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    /**
     * True while the password is shown in plain text; it starts false, so the first tap on the eye
     * reveals it.
     */
    private boolean showPwd = false;

    public static void startFrom(Context context) {
        // The context is cast to Activity, so calling this with a non-activity context throws
        // ClassCastException.
        LauncherManager.getLauncher().launchThenExit((Activity) context, PwdLoginActivity.class);
    }

    @Override
    protected PwdLoginPresenter createPresenterInstance() {
        return new PwdLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
    }

    @OnClick({R.id.iv_show_pwd, R.id.tv_find_pwd, R.id.btn_login, R.id.tv_service_agreement, R.id.tv_privacy_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_pwd:
                //显示 / 隐藏 密码
                if (showPwd) {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShowPwd.setImageResource(R.mipmap.ic_login_eye_open);
                } else {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShowPwd.setImageResource(R.mipmap.ic_login_eye_close);
                }
                // Focus and a cursor at the end of the text leave the field ready for typing after
                // the toggle.
                etPwd.requestFocus();
                etPwd.setSelection(etPwd.getText().length());
                // The flag flips last, so the branch above still reads the state from before this
                // tap.
                showPwd = !showPwd;
                break;
            case R.id.tv_find_pwd:
                //找回密码
                VerifyPhoneActivity.startFrom(visitActivity());
                break;
            case R.id.btn_login:
                // Both values are trimmed, so leading or trailing spaces typed in the password are
                // not sent.
                _presenter.pwdLogin(etPhone.getText().toString().trim(), etPwd.getText().toString().trim());
                break;
            case R.id.tv_service_agreement:
                // The path is joined to the web domain by CommonWebActivity.getUrl; no parameter
                // map is passed, and the title comes from a string resource, so the title bar is
                // shown.
                CommonWebActivity.startFrom(visitActivity(), "serviceAgreement", getString(R.string.agreement_tip_2), null);
                break;
            case R.id.tv_privacy_agreement:
                CommonWebActivity.startFrom(visitActivity(), "privacyAgreement", getString(R.string.agreement_tip_4), null);
                break;
        }
    }

    @Override
    public void LoginSuccess() {
        //登录成功进入主界面
        MainActivity.startFrom(visitActivity());
    }

}
