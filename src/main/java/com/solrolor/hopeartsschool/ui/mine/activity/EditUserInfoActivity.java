/*
 * Single-field editor for a user profile value. startFrom puts a title, an edit type and the
 * current text in the launch bundle, and the screen fills the field from them. The title bar's
 * right button submits the text through EditUserInfoPresenter. When the presenter calls
 * editComplete, the edit type and the submitted text go back to the caller as the activity result.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.mine.presenter.EditUserInfoPresenter;
import com.solrolor.hopeartsschool.ui.mine.view.EditUserInfoView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class EditUserInfoActivity extends BaseActivity<EditUserInfoView, EditUserInfoPresenter> implements EditUserInfoView {

    @Bind(R.id.memberInformation)
    EditText etUserInfo;

    private int editType;
    private String content;

    private User user;

    /**
     * context must be an Activity, because it is cast for launchForResult. The request code
     * MODIFY_USER_INFO is the same value that editComplete later uses as the result code.
     */
    public static void startFrom(Context context, String title, int type, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("editType", type);
        bundle.putString("content", content);
        LauncherManager.getLauncher().launchForResult(((Activity) context), EditUserInfoActivity.class, bundle, Constants.RequestCode.MODIFY_USER_INFO);
    }

    @Override
    protected EditUserInfoPresenter createPresenterInstance() {
        return new EditUserInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        initViews();
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        String string = bundle.getString("title");
        if (!TextUtils.isEmpty(string)) {
            titleBar.setCenterTitle(string);
        }
        editType = bundle.getInt("editType");
        // This local variable shadows the field, so the field stays null until the user submits.
        // For content "abc", setSelection(3) places the cursor after the last character.
        String content = bundle.getString("content");
        if (!TextUtils.isEmpty(content)) {
            etUserInfo.setText(content);
            etUserInfo.requestFocus();
            etUserInfo.setSelection(content.length());
        }
    }

    @Override
    public void onRightTextButtonClick(View view) {
        super.onRightTextButtonClick(view);
        // Empty text shows a toast and sends nothing. If no user is stored, the click does
        // nothing.
        if (TextUtils.isEmpty(etUserInfo.getText().toString())) {
            showToastMsg("内容不能为空");
        } else if (user != null) {
            content = etUserInfo.getText().toString();
            _presenter.editUserInfo(user.getEmployee_id(), editType, content);
        }

    }

    @Override
    public void editComplete() {
        Intent intent = new Intent();
        intent.putExtra("editType", editType);
        // content holds the text captured at submit time, not whatever the field contains when
        // editComplete arrives.
        intent.putExtra("content", content);
        setResult(Constants.RequestCode.MODIFY_USER_INFO, intent);
        finish();
    }

}
