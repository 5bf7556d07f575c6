/*
 * Derives a 32-character signature by chaining four hashes over the input and taking a fixed
 * slice; null or empty input, or a null final hash, yields null.
 */
package com.solrolor.hopeartsschool.data.safe;

import android.text.TextUtils;

import com.solrolor.www.lib.tools.encryption.HSha;
import com.solrolor.www.lib.tools.encryption.MD5;

public class SignJobber {

    public static String sign(String str) {
        if (!TextUtils.isEmpty(str)) {
            // MD5 -> SHA-1 -> MD5 -> SHA-1, then 32 chars from offset 4
            str = MD5.getStringMD5(str, "utf-8");
            str = HSha.getStringSha(str, "SHA-1");
            str = MD5.getStringMD5(str, "utf-8");
            str = HSha.getStringSha(str, "SHA-1");

            if (str != null) {
                // Throws StringIndexOutOfBoundsException if the final hash string is shorter than
                // 36 characters.
                return str.substring(4, 36);
            }
        }
        return null;
    }

}
