/*
 * Builds and creates the app's storage directories and offers small file helpers. getCommonDir
 * picks the root, and getDir and mkdirs create named subdirectories under it. They return paths
 * ending in the separator, so callers can append file names; the public pictures directory is the
 * one exception. The remaining methods create, test, delete and write files, and turn a Uri into a
 * file path.
 */
package com.calvatra.framlib.file;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用的文件目录与文件读写. 目录都在getCommonDir之下(保存到相册的除外), 返回的目录路径以"/"结尾
 */
public class FileUtils {

    /** 应用文件的根目录, 清除缓存时整个删除 */
    public static String getCommonDir(Context context) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath() + File.separator;
    }

    private static String getDir(Context context, String name) {
        return mkdirs(new File(getCommonDir(context), name));
    }

    private static String mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** 拍照、裁剪的图片 */
    public static String getPictureDir(Context context) {
        return getDir(context, "picture");
    }

    /** saveBitmap保存的图片 */
    public static String getImageCachePath(Context context) {
        return getDir(context, "imageCache");
    }

    /** 保存到相册的图片 */
    public static String getImageSaveDir(Context context) {
        return mkdirs(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "momandbaby"));
    }

    public static String getCacheDir(Context context) {
        return getDir(context, "cache");
    }

    /** 下载的音乐 */
    public static String getMusicDir(Context context) {
        return getDir(context, "music");
    }

    public static String getMusicFileName(String title) {
        return title + ".mp3";
    }

    public static String getLrcDir(Context context) {
        return getDir(context, "lrc");
    }

    public static String getLrcFileName(String title) {
        return title + ".lrc";
    }

    public static File getFile(String dir, String name) {
        return new File(dir, name);
    }

    /** 建好目录与空文件, 失败时仍返回该文件 */
    public static File createFile(String dir, String name) {
        File file = new File(mkdirs(new File(dir)), name);
        try {
            // createNewFile leaves an existing file as it is and returns false, which is ignored.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && isFileExists(new File(path));
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Only a regular file is deleted; a directory or a missing path gives false.
        return file.isFile() && file.delete();
    }

    /** 删除目录及其下所有文件 */
    public static boolean deleteDir(String dir) {
        return deleteRecursively(new File(dir));
    }

    private static boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory; listFiles
        // is null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // Only the outcome for this file is returned, not that of its children.
        return file.delete();
    }

    /** 存为getImageCachePath下的"name.JPEG", 写不成时为null */
    public static File saveBitmap(Context context, Bitmap bitmap, String name) {
        // For name "a" the file is imageCache/a.JPEG under the common dir; an existing file is
        // overwritten.
        File file = new File(getImageCachePath(context), name + ".JPEG");
        // try-with-resources closes the stream on both paths.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** file:或content:的Uri对应的文件路径, 取不到时为null */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            // Reads the DATA column of the first row; try-with-resources closes the Cursor, and a
            // query error falls through to null.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
