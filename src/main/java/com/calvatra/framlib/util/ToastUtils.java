/*
 * Shows short toasts through the application context and skips null or empty messages;
 * showToastRes resolves a string resource and goes through the same check.
 */
package com.calvatra.framlib.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.calvatra.framlib.baseapp.BaseApplication;

/**
 * 短提示
 */
public class ToastUtils {

    public static void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastRes(int resId) {
        showToast(BaseApplication.getAppContext().getString(resId));
    }
}
