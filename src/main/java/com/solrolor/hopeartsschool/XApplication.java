/*
 * Application subclass that wires the app into the SApplication base: it supplies the activity
 * lifecycle callbacks, sets the static SysConfiger values, runs Initializer, and then patches
 * Gson's JsonWriter so every serialized '/' is written as "\/". attachBaseContext installs
 * MultiDex, which Android runs before onCreate, so the secondary dex files are loaded before the
 * other init hooks touch classes in them.
 */
package com.solrolor.hopeartsschool;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.gson.stream.JsonWriter;
import com.solrolor.hopeartsschool.app.MyActivityLifecycleCallbacks;
import com.solrolor.hopeartsschool.utils.Initializer;
import com.solrolor.www.lib.app.LibActivityLifecycleCallbacks;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.log.ULog;

import java.lang.reflect.Field;

public class XApplication extends SApplication {

    @Override
    protected LibActivityLifecycleCallbacks.IActivityLifecycleCallbacks getActivityLibLifecycleCallbacks() {
        return new MyActivityLifecycleCallbacks();
    }

    @Override
    protected void initStaticConfig() {
        SysConfiger.DEBUG_STATIC = false;
        SysConfiger.DEFAULT_TAG = "hopeartsschool";
        SysConfiger.PRODUCT_SAFE_CODE = "com.solrolor.hopeartsschool";
    }

    @Override
    protected void init() {
        Initializer.init(this);

        // Make Gson escape '/' as "\/" in its output
        final Class<?> clazz = JsonWriter.class;
        try {
            // Both tables are patched so that '/' is escaped whether or not the writer is in
            // HTML-safe mode.
            Field REPLACEMENT_CHARS = clazz.getDeclaredField("REPLACEMENT_CHARS");
            Field HTML_SAFE_REPLACEMENT_CHARS = clazz.getDeclaredField("HTML_SAFE_REPLACEMENT_CHARS");

            REPLACEMENT_CHARS.setAccessible(true);
            HTML_SAFE_REPLACEMENT_CHARS.setAccessible(true);

            // These are static arrays, so the argument to get is ignored. Writing into them
            // changes escaping for every JsonWriter in the process.
            String[] STR_REPLACEMENT_CHARS = (String[]) ((String[]) REPLACEMENT_CHARS.get(clazz));
            String[] STR_HTML_SAFE_REPLACEMENT_CHARS = (String[]) ((String[]) HTML_SAFE_REPLACEMENT_CHARS.get(clazz));

            // The tables are indexed by character code, so slot 47 is '/'. The string "\\/" in
            // Java source is the two characters backslash and slash.
            STR_REPLACEMENT_CHARS[47] = "\\/";
            STR_HTML_SAFE_REPLACEMENT_CHARS[47] = "\\/";
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            ULog.e(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            ULog.e(e);
        }
    }

    public static XApplication getApp() {
        // The cast assumes the base singleton is this class. That holds when this class is the
        // declared application class.
        return (XApplication) getInstance();
    }

    public static Context getContext() {
        return getAppContext();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must follow super.attachBaseContext because MultiDex needs the attached base context to
        // find the APK's extra dex files.
        MultiDex.install(this);
    }

}
