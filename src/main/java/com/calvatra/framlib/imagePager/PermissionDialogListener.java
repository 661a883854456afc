/*
 * Confirmation-dialog handler used when GridImageActivity.launch finds permissions missing. The
 * positive button requests storage-management and camera permissions and opens the picker with the
 * same limit and request code, but only when every requested permission is granted. Denial or the
 * negative button only shows a toast.
 */
package com.calvatra.framlib.imagePager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

class PermissionDialogListener implements NormalDialogListener {
    final Activity activity ;
    final int maxCount ;
    final int requestCode ;
    PermissionDialogListener(Activity activity, int maxCount, int requestCode) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.requestCode = requestCode;
    }

    @Override
    public void onPositiveClick(View v) {
        XXPermissions.with(activity).permission("android.permission.MANAGE_EXTERNAL_STORAGE").permission("android.permission.CAMERA").
                request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.showToast("请开启储存权限与相机权限");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant neither launches the picker nor shows a toast.
                        if (all){
                            Intent intent = new Intent(activity,GridImageActivity.class);
                            intent.putExtra("PICFILE_MAX",maxCount);
                            // The intent carries the same extra as a direct launch, so the caller
                            // gets its result under the same request code.
                            activity.startActivityForResult(intent,requestCode);
                        }
                    }
                });
    }

    @Override
    public void onNegativeClick(View v) {
        ToastUtils.showToast("请开启储存权限与相机权限");
    }


}
