package com.solrolor.www.lib.tools.console;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.ActivityManager;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.mvp.libactivity.AppConsoleActivity;
import com.solrolor.www.lib.tools.HPref;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log console of the debug mode. While it is switched on (setConsoleInfo, kept in the lib's
 * preferences) it collects the log lines handed to logFloatWindow, and its float button, put over
 * the shown activity, opens AppConsoleActivity with them.
 */
public class UConsole {

    private static final String CONSOLE_INFO = "console_info";
    private static UConsole instance;

    private final StringBuilder log = new StringBuilder();
    private TextView floatView;

    public static synchronized UConsole getInstance() {
        if (instance == null) {
            instance = new UConsole();
        }
        return instance;
    }

    public static boolean getConsoleInfo() {
        return HPref.getInstance().get(SysConfiger.SYS_LIB_SHAREDPREFERENCES, CONSOLE_INFO, false, Boolean.class);
    }

    public static void setConsoleInfo(boolean on) {
        HPref.getInstance().put(SysConfiger.SYS_LIB_SHAREDPREFERENCES, CONSOLE_INFO, on);
    }

    /**
     * Adds a line, stamped with the time. Safe from any thread.
     */
    public void logFloatWindow(String info) {
        String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date());
        synchronized (log) {
            log.append(time).append(' ').append(info).append('\n');
        }
    }

    public String getLog() {
        synchronized (log) {
            return log.toString();
        }
    }

    /**
     * Puts the float button over the current activity (moving it from the one it was on). Main
     * thread only.
     */
    public void showFloatWindow() {
        final Activity activity = ActivityManager.getInstance().currentActivity();
        if (activity == null) return;
        removeFromWindow();
        floatView = new TextView(activity);
        floatView.setText(R.string.libDebugConsole);
        floatView.setTextColor(Color.WHITE);
        floatView.setBackgroundColor(0xcc333333);
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        floatView.setPadding(pad, pad, pad, pad);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConsoleActivity.startFrom(activity, getLog());
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(floatView, lp);
    }

    public void removeFromWindow() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }

    /**
     * Drops the collected lines and the instance; getInstance makes a new one.
     */
    public void destory() {
        synchronized (log) {
            log.setLength(0);
        }
        synchronized (UConsole.class) {
            if (instance == this) instance = null;
        }
    }
}
