package com.calvatra.framlib.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The storage permission that downloading an update needs.
 */
public class PermissionUtils {

    /**
     * True when the permission is granted; otherwise asks for it and returns false.
     */
    public static boolean checkPermissions(Activity activity) {
        if (XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)) {
            return true;
        }
        XXPermissions.with(activity).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
            }
        });
        return false;
    }
}
