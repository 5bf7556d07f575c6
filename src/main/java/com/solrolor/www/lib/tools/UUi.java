package com.solrolor.www.lib.tools;

import android.app.Activity;
import android.view.WindowManager;

import com.solrolor.www.lib.app.SApplication;

public class UUi {

    /**
     * Screen width in pixels.
     */
    public static int getWidth() {
        return SApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight() {
        return SApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Dims the activity's window to alpha (0 dark .. 1 normal), e.g. behind a popup.
     */
    public static void becomeDark(Activity activity, float alpha) {
        setAlpha(activity, alpha);
    }

    public static void becomeNormal(Activity activity) {
        setAlpha(activity, 1f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
