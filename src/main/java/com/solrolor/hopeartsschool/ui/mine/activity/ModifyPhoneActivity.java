/*
 * Phone-number change screen. The current number is shown read-only from the stored user, and the
 * code button asks ModifyPhonePresenter for a verification code for the new number. Confirm
 * submits the employee id, the old and new numbers, the typed code and the key that the presenter
 * returned. The presenter drives the countdown button through secondsEnable, startSeconds and
 * stopSeconds, and modifyComplete closes the screen with a result.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.mine.presenter.ModifyPhonePresenter;
import com.solrolor.hopeartsschool.ui.mine.view.ModifyPhoneView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SecondsView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class ModifyPhoneActivity extends BaseActivity<ModifyPhoneView, ModifyPhonePresenter> implements ModifyPhoneView {

    @Bind(R.id.oldPhone)
    EditText oldPhone;
    @Bind(R.id.newPhone)
    EditText newPhone;
    @Bind(R.id.et_smscode)
    EditText etSmsCode;
    @Bind(R.id.tv_getSmscode)
    SecondsView tvGetSmsCode;

    private User user;
    /**
     * key is set only by fillCode, so confirm passes null until the presenter delivers one.
     */
    private String key;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launchForResult((Activity) context, ModifyPhoneActivity.class, Constants.RequestCode.MODIFY_USER_INFO);
    }

    @Override
    protected ModifyPhonePresenter createPresenterInstance() {
        return new ModifyPhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        if (user != null) {
            oldPhone.setText(user.getPhone());
            // Making the old number non-focusable keeps it displayed but stops the user from
            // editing it.
            oldPhone.setFocusable(false);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_getSmscode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Both numbers and the code are sent exactly as typed; this class does no checking
                // of its own before handing them to the presenter.
                _presenter.modifyPhone(user.getEmployee_id(), oldPhone.getText().toString(),
                        newPhone.getText().toString(), etSmsCode.getText().toString(), key);
                break;
            case R.id.tv_getSmscode:
                _presenter.onGetVerifyCode(newPhone.getText().toString());
                break;
        }
    }

    @Override
    public void secondsEnable(boolean enable) {
        tvGetSmsCode.setClickable(enable);
    }

    @Override
    public void startSeconds() {
        tvGetSmsCode.start();
    }

    @Override
    public void stopSeconds() {
        // The null check covers a call made after unbind has cleared tvGetSmsCode, as in
        // onDestroy, which calls this after super.onDestroy.
        if (tvGetSmsCode != null)
            tvGetSmsCode.stop();
    }

    @Override
    public void fillCode(String key) {
        this.key = key;
    }

    @Override
    public void modifyComplete() {
        // Returns the request-code constant as the result code with no data, unlike
        // EditUserInfoActivity, which attaches the edited value.
        setResult(Constants.RequestCode.MODIFY_USER_INFO);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopSeconds();
    }
}
