package com.solrolor.www.lib.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they were created, kept by
 * LibActivityLifecycleCallbacks.
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumed;

    public static ActivityManager getInstance() {
        return instance;
    }

    synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (resumed == activity) resumed = null;
    }

    synchronized void setResumed(Activity activity) {
        resumed = activity;
    }

    /**
     * The activity last resumed, else the newest one; null when there is none.
     */
    public synchronized Activity currentActivity() {
        if (resumed != null) return resumed;
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
