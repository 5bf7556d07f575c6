/*
 * Relays each activity lifecycle event to an optional app hook. On creation, resumption and
 * destruction it first updates the ActivityManager singleton. On resumption it also asks the
 * UConsole held by SApplication to show its float window when getConsoleInfo() is true. The lib's
 * own bookkeeping runs before the app hook, so the hook sees ActivityManager already updated.
 */
package com.solrolor.www.lib.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.solrolor.www.lib.tools.console.UConsole;

/**
 * Keeps ActivityManager's list, moves the console's float button onto the resumed activity, and
 * passes every event on to the app's IActivityLifecycleCallbacks.
 */
public class LibActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * The app's hooks; each does nothing unless overridden.
     */
    public interface IActivityLifecycleCallbacks {
        /**
         * Default bodies let the app override only the events it needs.
         */
        default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        default void onActivityStarted(Activity activity) {
        }

        default void onActivityResumed(Activity activity) {
        }

        default void onActivityPaused(Activity activity) {
        }

        default void onActivityStopped(Activity activity) {
        }

        default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        default void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Null until set; every relay checks for null, so events before the setter are not passed on.
     */
    private IActivityLifecycleCallbacks iActivityLifecycleCallbacks;

    public void setiActivityLifecycleCallbacks(IActivityLifecycleCallbacks iActivityLifecycleCallbacks) {
        this.iActivityLifecycleCallbacks = iActivityLifecycleCallbacks;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added before the app hook, so currentActivity() can return this activity inside it.
        ActivityManager.getInstance().addActivity(activity);
        if (iActivityLifecycleCallbacks != null) iActivityLifecycleCallbacks.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (iActivityLifecycleCallbacks != null) iActivityLifecycleCallbacks.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityManager.getInstance().setResumed(activity);
        UConsole console = SApplication.getInstance().uConsole;
        // Runs on every resume, so the float window follows whichever activity is in front.
        if (console != null && UConsole.getConsoleInfo()) console.showFloatWindow();
        if (iActivityLifecycleCallbacks != null) iActivityLifecycleCallbacks.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (iActivityLifecycleCallbacks != null) iActivityLifecycleCallbacks.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (iActivityLifecycleCallbacks != null) iActivityLifecycleCallbacks.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (iActivityLifecycleCallbacks != null) iActivityLifecycleCallbacks.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Also clears the resumed reference when it pointed at this activity.
        ActivityManager.getInstance().removeActivity(activity);
        if (iActivityLifecycleCallbacks != null) iActivityLifecycleCallbacks.onActivityDestroyed(activity);
    }
}
