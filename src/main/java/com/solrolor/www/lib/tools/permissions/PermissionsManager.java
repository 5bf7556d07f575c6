package com.solrolor.www.lib.tools.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runtime permissions. A request asks the system only for the permissions not yet granted and
 * keeps its action until the activity or fragment passes the answer to notifyPermissionsChange
 * (BaseMvpActivity and BaseMvpFragment do).
 */
public class PermissionsManager {

    public static final int REQUEST_CODE = 0x5a;
    private static final PermissionsManager instance = new PermissionsManager();
    private final List<PermissionsResultAction> actions = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) return false;
        }
        return true;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        String[] missing = missing(activity, permissions, action);
        if (missing != null) ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE);
    }

    public void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions, PermissionsResultAction action) {
        String[] missing = missing(fragment.getActivity(), permissions, action);
        if (missing != null) fragment.requestPermissions(missing, REQUEST_CODE);
    }

    /**
     * The permissions still to ask for, with the action kept for their answer; null (after
     * onGranted) when all are granted already.
     */
    private synchronized String[] missing(Context context, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return null;
        }
        String[] result = missing.toArray(new String[0]);
        action.setPending(result);
        actions.add(action);
        return result;
    }

    /**
     * Hands the system's answer (onRequestPermissionsResult) to the waiting actions.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            Permissions result = results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED;
            Iterator<PermissionsResultAction> it = actions.iterator();
            while (it.hasNext()) {
                if (it.next().onResult(permissions[i], result)) it.remove();
            }
        }
    }
}
