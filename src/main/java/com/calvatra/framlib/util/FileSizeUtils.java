/*
 * Measures a file, or a directory tree recursively, in bytes. getPathSize is the entry point. It
 * sends directories to getDirectoryLength, which recurses into subdirectories and uses
 * getFileLength for each file. Any exception anywhere in the walk is caught there.
 */
package com.calvatra.framlib.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

public class FileSizeUtils {

    /**
     * 获取单个文件大小
     */
    private static long getFileLength(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 遍历文件夹并计算文件大小
     */
    private static long getDirectoryLength(File f) throws Exception {
        long size = 0;
        // listFiles returns null for a directory that cannot be listed. The resulting exception
        // reaches getPathSize.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectoryLength(flist[i]);
            } else {
                size = size + getFileLength(flist[i]);
            }
        }
        return size;
    }

    /**
     * The size is only assigned after the whole walk finishes, so one failure anywhere makes the
     * result 0 rather than a partial sum.
     */
    public static long getPathSize(String path) {
        long size = 0;
        File f = new File(path);
        try {
            if (f.isDirectory()) {
                size = getDirectoryLength(f);
            } else {
                size = getFileLength(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logInfo("获取文件大小", "获取失败!");
        }
        return size;
    }

}
