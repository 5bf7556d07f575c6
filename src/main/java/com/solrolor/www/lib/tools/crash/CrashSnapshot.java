package com.solrolor.www.lib.tools.crash;

import android.content.Context;
import android.os.Build;

import com.solrolor.www.lib.tools.SSystem;

/**
 * Text of a crash log file. Its first line is "count:N", which CrashSaver reads back.
 */
class CrashSnapshot {

    static String snapshot(Context context, boolean isCareReStart, String date, String errMsg, int count) {
        return "count:" + count + "\n"
                + "time:" + date + "\n"
                + "restart:" + isCareReStart + "\n"
                + "version:" + SSystem.getVersionName(context) + "\n"
                + "device:" + Build.MANUFACTURER + " " + Build.MODEL + " sdk " + Build.VERSION.SDK_INT + "\n"
                + errMsg;
    }
}
