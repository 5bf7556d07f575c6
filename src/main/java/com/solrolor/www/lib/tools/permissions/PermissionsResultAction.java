package com.solrolor.www.lib.tools.permissions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Answer of one permission request: onGranted once every asked permission is granted, or
 * onDenied with the first one refused.
 */
public abstract class PermissionsResultAction {

    private final Set<String> pending = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    void setPending(String[] permissions) {
        Collections.addAll(pending, permissions);
    }

    /**
     * Takes one result; true once the action has answered and is done.
     */
    boolean onResult(String permission, Permissions result) {
        if (!pending.remove(permission)) return false;
        if (result == Permissions.DENIED) {
            onDenied(permission);
            return true;
        }
        if (pending.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}
