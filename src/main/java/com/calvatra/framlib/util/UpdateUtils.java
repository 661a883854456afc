/*
 * Compares the installed version code with the server's and, if the server's is newer, shows an
 * update dialog. If the user accepts, it asks for all-files storage access through XXPermissions
 * and starts ApkDownloader once access is granted. update_flag 1 marks a forced update: declining
 * it closes the activity.
 */
package com.calvatra.framlib.util;

import android.app.Activity;

import com.calvatra.framlib.commonwidget.dialog.UpdateDialog;
import com.calvatra.framlib.entity.VersionInfo;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class UpdateUtils {

    public static void checkUpdate(final Activity activity, final VersionInfo info, final String apkUrl) {
        int appVersionCode = AppVersionUtil.getVersionCode(activity);
        int serverVersionCode = 0;
        try {
            // A missing or non-numeric server code stays 0, so no dialog is shown.
            serverVersionCode = Integer.parseInt(info.getVersion_code());
        } catch (Exception e) {
        }
        if (appVersionCode < serverVersionCode) {
            // The version name is shown as "(V2.1)" for "2.1". The fourth argument is false only
            // when update_flag is 1.
            UpdateDialog updateDialog = new UpdateDialog(activity, "(V" + info.getVersion_name() + ")", info.getContent(), info.getUpdate_flag() == 1 ? false : true, new UpdateDialog.UpdateListener() {
                @Override
                public void onResult(boolean ok) {
                    ///判断用户是否答应下载安装
                    if (ok) {
                        //检查并申请获取权限
                        XXPermissions.with(activity).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean all) {
                                ToastUtils.showToast("需要文件读写权限才能下载安装");
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant starts nothing. ApkDownloader's constructor runs
                                // the download, and the instance is not kept.
                                if (all) {
                                    new ApkDownloader(activity, info, apkUrl);
                                }
                            }
                        });
                    } else {
                        if (info.getUpdate_flag() == 1) {
                            //强制更新
                            activity.finish();
                        }
                    }
                }
            });
            updateDialog.show();
        }
    }

}
