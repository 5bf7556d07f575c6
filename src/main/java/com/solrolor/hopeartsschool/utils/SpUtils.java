/*
 * Wraps HPref so every value lives in the one preferences file named by APP_SHAREDPREFRENCES. It
 * adds typed helpers for push content, push time and the chosen Brand. Each key is written and
 * read with the same mode number, which is passed to HPref unchanged.
 */
package com.solrolor.hopeartsschool.utils;

import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.www.lib.tools.HPref;

/*
 * 保存数据到xml文件中
 *
 */
public class SpUtils {
    private static final String APP_SHAREDPREFRENCES = "app_sharedpreferences";
    public static final String APP_SAFE_PUSH_MESSAGE_CONTENT = "app_safe_PUSH_MESSAGE_CONTENT";
    private static final String APP_BRAND = "app_brand";//   选择的品牌
    public static final String APP_PUSH_MESSAGE_TIME = "app_PUSH_MESSAGE_TIME";

    public static void savePushMessageContent(String header) {
        putAppValue(APP_SAFE_PUSH_MESSAGE_CONTENT, header, 1);
    }

    public static String getPushMessageContent() {
        return getAppValue(APP_SAFE_PUSH_MESSAGE_CONTENT, "", String.class, 1);
    }

    public static void savePushMessageTime(String time) {
        putAppValue(APP_PUSH_MESSAGE_TIME, time, 2);
    }

    public static String getPushMessageTime() {
        return getAppValue(APP_PUSH_MESSAGE_TIME, "", String.class, 2);
    }


    /**
     * Every write goes to the same file name, so keys must be unique across the whole app.
     */
    public static void putAppValue(String key, Object value, int mode) {
        HPref.getInstance().putValue(APP_SHAREDPREFRENCES, key, value, mode);
    }

    public static <T> T getAppValue(String key, T defVal, Class<T> clazz, int mode) {
        return HPref.getInstance().getValue(APP_SHAREDPREFRENCES, key, defVal, clazz, mode);
    }

    public static void putBrand(Brand value) {
        // The Brand is handed to HPref as a plain Object.
        putAppValue(APP_BRAND, value, 2);
    }

    /**
     * Returns null when no brand has been saved; UserInfoManager.getNowBrand then falls back to
     * the database.
     */
    public static Brand getBrand() {
        return getAppValue(APP_BRAND, null, Brand.class, 2);

    }


}
