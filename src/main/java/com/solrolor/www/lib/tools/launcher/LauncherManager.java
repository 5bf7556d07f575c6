/*
 * Implements Launcher as one shared instance. Each overload builds an Intent from the class,
 * adding the Bundle as extras when one is given, and passes it to one of three base calls: a plain
 * start, a start that then finishes the caller, or a start for result with a request code.
 */
package com.solrolor.www.lib.tools.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's one way to start activities: startActivity / startActivityForResult, and the "Exit"
 * forms then finish the caller.
 */
public class LauncherManager implements Launcher {

    /**
     * Public and non-final, so callers can reach or replace it directly; getLauncher returns
     * whatever it holds at the time of the call.
     */
    public static LauncherManager launcher = new LauncherManager();

    public static LauncherManager getLauncher() {
        return launcher;
    }

    @Override
    public void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void launch(Activity activity, Class<? extends Activity> activityClass) {
        launch(activity, new Intent(activity, activityClass));
    }

    @Override
    public void launch(Activity activity, Class<? extends Activity> activityClass, Bundle bundle) {
        launch(activity, intent(activity, activityClass, bundle));
    }

    @Override
    public void launchExit(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // finish comes after startActivity, so the new activity is already requested when the
        // caller leaves, and Back from it won't return to the caller.
        activity.finish();
    }

    @Override
    public void launchThenExit(Activity activity, Class<? extends Activity> activityClass) {
        launchExit(activity, new Intent(activity, activityClass));
    }

    @Override
    public void launchThenExit(Activity activity, Class<? extends Activity> activityClass, Bundle bundle) {
        launchExit(activity, intent(activity, activityClass, bundle));
    }

    @Override
    public void launchForResult(Activity activity, Intent intent, int requestCode) {
        // The answer comes back to this activity's onActivityResult with requestCode, so the
        // caller has to stay alive to receive it.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void launchForResult(Activity activity, Class<? extends Activity> activityClass, int requestCode) {
        launchForResult(activity, new Intent(activity, activityClass), requestCode);
    }

    @Override
    public void launchForResult(Activity activity, Class<? extends Activity> activityClass, Bundle bundle, int requestCode) {
        launchForResult(activity, intent(activity, activityClass, bundle), requestCode);
    }

    private static Intent intent(Activity activity, Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(activity, activityClass);
        // With a null bundle the Intent just carries no extras.
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }
}
