package com.solrolor.www.lib.tools.bar;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarJobber {

    /**
     * Hides the system status bar over the activity's window.
     */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
