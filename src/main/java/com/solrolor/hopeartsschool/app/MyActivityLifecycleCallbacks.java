package com.solrolor.hopeartsschool.app;

import com.solrolor.www.lib.app.LibActivityLifecycleCallbacks;

/**
 * The app's hooks into the library's activity lifecycle callbacks.
 */
public class MyActivityLifecycleCallbacks implements LibActivityLifecycleCallbacks.IActivityLifecycleCallbacks {
}
