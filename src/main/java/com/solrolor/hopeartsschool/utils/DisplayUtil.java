package com.solrolor.hopeartsschool.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DisplayUtil {

    /**
     * Rounds to the nearest pixel.
     */
    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
