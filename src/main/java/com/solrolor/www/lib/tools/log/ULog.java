package com.solrolor.www.lib.tools.log;

import android.util.Log;

import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.HJson;

/**
 * Log helper. Plain methods join their arguments with spaces under SysConfiger.DEFAULT_TAG; the
 * "m" forms take a String.format pattern, the "t" forms a tag first, the "s" forms a tag and one
 * text. Lines reach logcat only with DEBUG_STATIC on, and always go to the console window (which
 * keeps them only while it is switched on).
 */
public class ULog {

    public static void d(Object... msgs) {
        print(Log.DEBUG, SysConfiger.DEFAULT_TAG, join(msgs), null);
    }

    public static void i(Object... msgs) {
        print(Log.INFO, SysConfiger.DEFAULT_TAG, join(msgs), null);
    }

    public static void w(Object... msgs) {
        print(Log.WARN, SysConfiger.DEFAULT_TAG, join(msgs), null);
    }

    public static void e(Object... msgs) {
        print(Log.ERROR, SysConfiger.DEFAULT_TAG, join(msgs), null);
    }

    public static void e(Throwable t, Object... msgs) {
        print(Log.ERROR, SysConfiger.DEFAULT_TAG, join(msgs), t);
    }

    public static void dm(String format, Object... args) {
        print(Log.DEBUG, SysConfiger.DEFAULT_TAG, String.format(format, args), null);
    }

    public static void im(String format, Object... args) {
        print(Log.INFO, SysConfiger.DEFAULT_TAG, String.format(format, args), null);
    }

    public static void em(String format, Object... args) {
        print(Log.ERROR, SysConfiger.DEFAULT_TAG, String.format(format, args), null);
    }

    public static void imt(String tag, String format, Object... args) {
        print(Log.INFO, tag, String.format(format, args), null);
    }

    public static void it(String tag, Object... msgs) {
        print(Log.INFO, tag, join(msgs), null);
    }

    public static void ds(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void is(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void es(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    /**
     * Logs an object as JSON.
     */
    public static void o(Object object) {
        print(Log.DEBUG, SysConfiger.DEFAULT_TAG, HJson.toJson(object), null);
    }

    public static void json(String json) {
        print(Log.DEBUG, SysConfiger.DEFAULT_TAG, json, null);
    }

    private static String join(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        if (msgs != null) {
            for (Object msg : msgs) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(msg);
            }
        }
        return sb.toString();
    }

    private static void print(int priority, String tag, String msg, Throwable t) {
        if (t != null) {
            msg = msg + '\n' + Log.getStackTraceString(t);
        }
        if (SysConfiger.DEBUG_STATIC) {
            Log.println(priority, tag, msg);
        }
        SApplication app = SApplication.getInstance();
        if (app != null) {
            app.log(tag + ": " + msg);
        }
    }
}
