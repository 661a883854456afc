package com.calvatra.framlib.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id for this app (ANDROID_ID), stable until a factory reset.
 */
public class DeviceUtils {

    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
