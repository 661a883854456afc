package com.calvatra.framlib.util;

import android.os.Environment;

public class SdCardUtils {

    /**
     * Get the external storage path
     *
     * @return
     */
    public static String getExternalStoragePath() {
        // Path of the primary external storage. It is not checked to be mounted or writable.
        return Environment.getExternalStorageDirectory().getPath();
    }
}
