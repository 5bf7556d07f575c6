package com.solrolor.hopeartsschool.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 视图尺寸
 */
public class ViewUtils {

    public static float dip2px(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not define one.
     */
    public static int statusHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
