/*
 * Supplies fallback display names and avatars when the given ones are empty.
 */
package com.solrolor.hopeartsschool.utils;

import android.text.TextUtils;

public class RongUtils {
    public static String getDefaultName(String name, String phone) {
        String teacher = "教师";
        // An empty name with a phone longer than four characters gives 教师 plus its last four
        // digits; for example, "5550123" gives "教师0123". An empty name with a null or short phone
        // gives just 教师.
        if (TextUtils.isEmpty(name) && phone != null && phone.length() > 4) {
            String substring = phone.substring(phone.length() - 4);
            name= teacher + substring;
        }else  if (!TextUtils.isEmpty(name)){
            name=name;
        }else {
            name=teacher;
        }
        return name;
    }

    public static String getDefaultAvatar(String avatar) {
        // A null or empty avatar falls back to DEFAULT_AVATAR; any other value is returned
        // unchanged.
        if (TextUtils.isEmpty(avatar)) {
            avatar = Constants.DEFAULT_AVATAR;
        }
        return avatar;
    }

}
