/*
 * Static checks and helpers that share only precompiled patterns. The phone, password, email and
 * digit checks return false for null and require the whole string to match. A masking helper stars
 * out a clamped range, an input filter strips punctuation as it is typed, and the version lookups
 * read this app's PackageInfo, falling back to 0 or "" when it can't be read.
 */
package com.solrolor.hopeartsschool.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 常用的校验和应用信息
 */
public class CommonUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Needs at least one digit, so "" is not numeric, and signs or decimal points fail.
     */
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");
    /**
     * 6 to 16 characters of letters and digits.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    /**
     * ASCII and full-width punctuation; the backslash, quote, underscore and hyphen count as
     * special too.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"_\\-]");

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isRightPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isRightPw(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * Replaces the characters from index start (inclusive) to end (exclusive) with '*', for
     * example 13812345678 with 4, 8 gives 1381****678. Indices are clamped to the text.
     */
    public static String hidePhoneNumberXBits(String phone, int start, int end) {
        if (phone == null) {
            return null;
        }
        // Clamped into 0..length, so a negative start becomes 0 and a start past the end becomes
        // the length.
        int from = Math.max(0, Math.min(start, phone.length()));
        // to never falls below from, so an end before the start masks nothing: ("12345", 3, 1)
        // returns "12345".
        int to = Math.max(from, Math.min(end, phone.length()));
        StringBuilder sb = new StringBuilder(phone.substring(0, from));
        for (int i = from; i < to; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(to)).toString();
    }

    /**
     * Adds a filter that drops punctuation and symbols as they are typed, keeping the filters the
     * field already has.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range is checked; text already in the field (dest) is left
                // alone.
                String text = source.subSequence(start, end).toString();
                String kept = SPECIAL.matcher(text).replaceAll("");
                // Returning null keeps the input unchanged; otherwise the stripped text is
                // inserted instead, so typing "a,b" inserts "ab".
                return kept.equals(text) ? null : kept;
            }
        };
        // Appended to a copy of the current filters instead of replacing them, so filters set
        // earlier stay in force.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when the package info can't be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields null, which the two callers turn into 0 or "".
            return null;
        }
    }
}
