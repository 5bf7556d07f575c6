package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * Time-range filter of the course list: the date screen and its dialog, with the chosen range
 * handed back under "start_time" and "end_time" for request code 4.
 */
public class WorkLessonTimeFilterActivity extends DateSelectActivity {

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launchForResult((Activity) context, WorkLessonTimeFilterActivity.class, Constants.RequestCode.FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            data.putExtra("start_time", data.getStringExtra(DateSelectDialogActivity.START));
            data.putExtra("end_time", data.getStringExtra(DateSelectDialogActivity.END));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
