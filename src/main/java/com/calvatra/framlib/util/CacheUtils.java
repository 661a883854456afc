/*
 * Works out and clears the app's cached data on the device. getCacheSize adds up the internal
 * cache, the external cache (only when external storage is mounted), FileUtils' cache directory,
 * the files directory and any extra paths, then formats the total for display. clearAllCache
 * empties the internal cache, the external cache, the files directory and the given paths. The
 * private helpers calcDirSize and clearDir act only on the direct children of a directory.
 */
package com.calvatra.framlib.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.calvatra.framlib.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 缓存数据相关的工具
 */
public class CacheUtils {

    /**
     * 获取用户配置信息总缓存
     */
    public static String getCacheSize(Context context, String... path) {
        // Every part falls back to 0 when its directory is null or missing, so the total is never
        // negative. Only FileSizeUtils.getPathSize walks subdirectories.
        long cacheSize = getInternalCacheSize(context)
                + getExternalCacheSize(context)
                + FileSizeUtils.getPathSize(FileUtils.getCacheDir(context))
                + getFilesDirSize(context);
        if (path != null) {
            for (String temp : path) {
                if (!temp.equals("") || !TextUtils.isEmpty(temp)) {
                    cacheSize += getPathSize(temp);
                }
            }
        }
        // With an internal cache of 2048 bytes and every other part empty, the total is 2048 and
        // the formatted size is returned. Only a total of exactly 0 gives the "无缓存" text.
        if (cacheSize == 0) {
            return "无缓存";
        }
        return Formatter.formatFileSize(context, cacheSize);
    }

    public static long getPathSize(String path) {
        return calcDirSize(new File(path));
    }

    public static long getExternalCacheSize(Context context) {
        // When the state is anything other than mounted, the external cache counts as 0 and is not
        // read.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return calcDirSize(context.getExternalCacheDir());
        } else {
            return 0;
        }
    }

    public static long getFilesDirSize(Context context) {
        return calcDirSize(context.getFilesDir());
    }

    /**
     * Sums InputStream.available() for each regular file directly inside target and skips
     * subdirectories. A file that fails to open is logged and adds nothing.
     */
    private static long calcDirSize(File target) {
        Long valueSize = 0L;
        if (target != null && target.exists() && target.isDirectory()) {
            for (File value : target.listFiles()) {
                if (value.isFile()) {
                    try (FileInputStream inputStream = new FileInputStream(value)) {
                        valueSize += inputStream.available();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return valueSize;
    }

    public static long getInternalCacheSize(Context context) {
        return calcDirSize(context.getCacheDir());
    }

    /**
     * 清楚所有缓存数据
     */
    public static void clearAllCache(Context context, String... path) {
        // The extra paths are cleared after the app's own directories, in the order given.
        clearInternalCache(context);
        clearExternalCache(context);
        clearFilesDir(context);
        for (String temp : path) {
            clearPath(temp);
        }
    }

    public static void clearPath(String path) {
        clearDir(new File(path));
    }

    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            clearDir(context.getExternalCacheDir());
        }
    }

    public static void clearFilesDir(Context context) {
        clearDir(context.getFilesDir());
    }

    public static void clearInternalCache(Context context) {
        clearDir(context.getCacheDir());
    }

    /**
     * Calls delete on each direct child. File.delete removes a directory only when it has no
     * entries.
     */
    private static void clearDir(File target) {
        if (target != null && target.exists() && target.isDirectory()) {
            File[] file = target.listFiles();
            for (File f : file) {
                f.delete();
            }
        }
    }

}
