/*
 * Shows a settings screen whose sign-out button clears the local session and restarts at the
 * password sign-in screen. logout first deletes every stored user, token and brand row through the
 * DAO session, then clears the brand, token and merchant id that UserInfoManager holds in memory.
 * Only after that does it launch the sign-in activity in a fresh task.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.mvp.impl.EmptyPresenter;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * Settings, opened from the me tab: sign-out clears the stored user and token and goes back to
 * the sign-in screen.
 */
public class SettingsActivity extends BaseActivity<IBaseView, EmptyPresenter> {

    public static void startFrom(Context context) {
        // The context is cast to Activity, so it must be one.
        LauncherManager.getLauncher().launch((Activity) context, SettingsActivity.class);
    }

    @Override
    protected EmptyPresenter createPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    private void logout() {
        DaoSessionHelper.getDaoSession().getUserDao().deleteAll();
        DaoSessionHelper.getDaoSession().getTokenDao().deleteAll();
        DaoSessionHelper.getDaoSession().getBrandDao().deleteAll();
        // The in-memory copies are cleared as well, because deleting the rows alone would leave
        // this process still holding the old brand, token and merchant id.
        UserInfoManager.selectBrand(null);
        UserInfoManager.setToken(null);
        UserInfoManager.merchantId = null;
        // The main screen below this one is closed too, so back does not return to it.
        Intent intent = new Intent(visitActivity(), PwdLoginActivity.class);
        // CLEAR_TASK works only together with NEW_TASK: the task is emptied before the sign-in
        // screen starts in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LauncherManager.getLauncher().launchExit(visitActivity(), intent);
    }
}
