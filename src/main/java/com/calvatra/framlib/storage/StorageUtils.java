/*
 * Static storage helpers: an offset formula and a check that external storage is mounted.
 */
package com.calvatra.framlib.storage;

import android.os.Environment;

public class StorageUtils {

    public static synchronized int computeOffset(int execCount){
        // For example, execCount 3 gives 200 + 15 = 215.
        return 200 + execCount * 5;
    }

    /**
     * sd卡是否可用
     */
    public static boolean isSdCardMounted(){
        return  Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
}
