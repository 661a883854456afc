/*
 * Stand-in for XXPermissions' OnPermissionCallback (XXPermissions is not served by any registry).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
