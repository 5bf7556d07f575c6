package com.solrolor.hopeartsschool.ui;

import android.app.Activity;
import android.os.Bundle;

import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;

/**
 * The launcher: a stored user goes straight to the main screen, anyone else to sign-in.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserInfoManager.getUser() != null) {
            MainActivity.startFrom(this);
        } else {
            PwdLoginActivity.startFrom(this);
        }
    }
}
