/*
 * Stand-in for the cjt2325 camera library (not served by any registry): its log helper, which
 * writes to the Android log.
 */
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {

    public static void i(String msg) {
        Log.i("CJT", msg);
    }
}
