/*
 * Last step of password recovery. It takes the phone, verification code and key from its extras,
 * collects the new password twice and passes all five values to the presenter. When the presenter
 * calls resetComplete, the screen closes.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.enter.presenter.ResetPwdPresenter;
import com.solrolor.hopeartsschool.ui.enter.view.ResetPwdView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseActivity<ResetPwdView, ResetPwdPresenter> implements ResetPwdView {
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    /**
     * Filled from the intent extras in onViewCreated and only passed on to the presenter.
     */
    private String phone, key, code;

    /**
     * Parameter order is phone, code, key, and the bundle keys do not depend on position, so
     * callers must pass the code before the key.
     */
    public static void startFrom(Context context, String phone, String code, String key) {

        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("key", key);
        bundle.putString("code", code);
        //开启新界面同时关闭上一个界面
        LauncherManager.getLauncher().launchThenExit((Activity) context, ResetPwdActivity.class, bundle);
    }

    @Override
    protected ResetPwdPresenter createPresenterInstance() {
        return new ResetPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // getExtras is not null-checked, so this screen relies on being started through startFrom,
        // which always supplies the bundle.
        phone = getIntent().getExtras().getString("phone");
        key = getIntent().getExtras().getString("key");
        code = getIntent().getExtras().getString("code");
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Both password entries go to the presenter trimmed and are not compared here.
        _presenter.resetPwd(phone,
                etNewPwd.getText().toString().trim(),
                etNewPwdAgain.getText().toString().trim(),
                key,
                code);
    }

    @Override
    public void resetComplete() {
        finish();
    }

}
