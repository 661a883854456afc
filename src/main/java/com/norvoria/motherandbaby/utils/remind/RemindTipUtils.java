/*
 * Opens the system battery-optimization settings screen, and if no activity can handle that
 * intent, shows a toast asking the user to whitelist the app by hand.
 */
package com.norvoria.motherandbaby.utils.remind;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.calvatra.framlib.util.ToastUtils;

/**
 * 提醒设置：引导用户把应用加入电池优化白名单，保证提醒能及时送达
 */
public class RemindTipUtils {

    public static void showWhitelistTip(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请在系统设置中将本应用加入白名单");
        }
    }
}
