package com.solrolor.www.lib.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.solrolor.www.lib.app.SApplication;

public class SSystem {

    /**
     * The app's label, e.g. for titles.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * versionName of the manifest; "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * An id that stays the same for this device and app: ANDROID_ID joined with the package name.
     */
    public static String getUniqueId() {
        Context context = SApplication.getAppContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId + context.getPackageName();
    }

    /**
     * Simple name of the class, e.g. "MainActivity".
     */
    public static String getClassName(Class<?> clazz) {
        return clazz.getSimpleName();
    }
}
