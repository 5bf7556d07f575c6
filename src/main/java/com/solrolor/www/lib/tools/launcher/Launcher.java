/*
 * Declares ways to start an activity from a calling Activity. launch, launchExit/launchThenExit
 * and launchForResult each take either a ready Intent or a target Activity class, optionally with
 * a Bundle. The ForResult forms also take a request code.
 */
package com.solrolor.www.lib.tools.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface Launcher {

    void launch(Activity activity, Intent intent);

    void launch(Activity activity, Class<? extends Activity> activityClass);

    void launch(Activity activity, Class<? extends Activity> activityClass, Bundle bundle);

    void launchExit(Activity activity, Intent intent);

    void launchThenExit(Activity activity, Class<? extends Activity> activityClass);

    void launchThenExit(Activity activity, Class<? extends Activity> activityClass, Bundle bundle);

    void launchForResult(Activity activity, Intent intent, int requestCode);

    void launchForResult(Activity activity, Class<? extends Activity> activityClass, int requestCode);

    void launchForResult(Activity activity, Class<? extends Activity> activityClass, Bundle bundle, int requestCode);

}
