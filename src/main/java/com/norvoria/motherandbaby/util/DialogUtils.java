/*
 * Dialog and intent helpers. They turn an implicit service intent into an explicit one, and build
 * the app's progress, confirmation and location-settings dialogs with shared colours and text
 * sizes. The confirmation and location dialogs use the same builder chain; the location one adds
 * its own listener, which opens the system location settings.
 */
package com.norvoria.motherandbaby.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.progress.dialog.widget.ProgressTipDialog;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;

import java.util.List;

public class DialogUtils {

    // 隐式服务Intent只解析到一个服务时转为显式Intent
    public static Intent resolveServiceIntent(Context ctx, Intent intent) {
        PackageManager packageManager = ctx.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentServices(intent, 0);
        // Returns null when no service matches or when several do, since a single component cannot
        // then be chosen; callers must handle null.
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        // 获取到解析信息
        ResolveInfo serviceInfo = resolveInfo.get(0);
        // 得到包名
        String packageName = serviceInfo.serviceInfo.packageName;
        // 得到包名+全类名
        String className = serviceInfo.serviceInfo.name;
        // 创建一个ComponentName来封装上述信息
        ComponentName componentName = new ComponentName(packageName, className);
        // 根据原Intent构建一个显式Intent
        Intent explicitIntent = new Intent(intent);
        // 设置Intent的组件名
        explicitIntent.setComponent(componentName);
        // 返回一个新的Intent
        return explicitIntent;
    }

    public static ProgressTipDialog createProgressDialog(Activity activity, String content){
        // The dialog is only configured here, not shown, so the caller decides when to show and
        // dismiss it. Because outside taps do not cancel it, it stays up until it is closed
        // another way.
        ProgressTipDialog progressDialog = new ProgressTipDialog(activity, 3);
        progressDialog.setTitleColor(AppColors.RED_PINK);
        progressDialog.setProgressColor(AppColors.RED_PINK);
        progressDialog.setConfirmColor(AppColors.RED_PINK);
        progressDialog.setContentColor(AppColors.GRAY);
        progressDialog.setLineColor(AppColors.GRAY);
        progressDialog.setCancelColor(AppColors.GRAY);
        progressDialog.setOutsideCancelable(false);
        progressDialog.setContent(content);
        return progressDialog;
    }

    public static void showConfirmDialog(Context context,
                                         String title, String content,
                                         NormalDialogListener listener){
        // Built and shown at once. The title size of 16 and content size of 14 match the location
        // dialog, and the caller's listener receives both button clicks.
        new NormalDialog.NormalDialogBuilder(context).setButtonTextSize(14).setShowTitle(true).setTitle(title)
                .setTitleSize(16).setContent(content).setContentSize(14).setContentColor(R.color.color_222222)
                .setListener(listener).build().show();
    }

    public static void showLocationSettingsDialog(Context context){
        new NormalDialog.NormalDialogBuilder(context).setButtonTextSize(14).setShowTitle(true).setTitle("提示")
                .setTitleSize(16).setContent("您未开启手机定位服务，是否去开启?").setContentSize(14)
                .setContentColor(R.color.color_222222).setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // Returns early when ClickThrottle reports a rapid call for this button's
                        // view id, so repeated taps do not start another settings screen.
                        if (ClickThrottle.isRapidCall(v.getId())) { return;}
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Started from the context given to the method; the negative callback is
                        // left empty.
                        context.startActivity(intent);
                    }
                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).build().show();
    }

}
