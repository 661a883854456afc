/*
 * Media helpers for videos and uploads. createVideoItem fills an ImageItem with the path, the
 * thumbnail and the duration in whole seconds read from the file's metadata. saveFrameThumbnail
 * grabs one video frame and saves it through FileUtils under the current epoch milliseconds.
 * buildObjectKey makes a storage key: an environment prefix, a date folder, a 12-character random
 * string, the current milliseconds and the original file extension.
 */
package com.norvoria.motherandbaby.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.file.FileUtils;
import com.norvoria.motherandbaby.entity.bean.ImageItem;

import java.util.Date;
import java.util.Random;

public class MediaUtils {

    private static String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static ImageItem createVideoItem(Context context, String path, String thumbnail) {

        ImageItem item = new ImageItem();
        item.setFilePath(path);
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        item.setThumbnail(thumbnail);
        // The metadata duration is a millisecond string; integer division truncates to seconds, so
        // "12345" becomes 12. A missing value makes parseLong throw NumberFormatException.
        item.setDuration(Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
        return item;
    }

    /**
     * 截取视频帧并以当前时间作为文件名保存
     *
     * @param videoPath   视频原始路径
     */
    public static String saveFrameThumbnail(Context context, String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            //获取视频帧的图像Bitmap
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Releasing in finally frees the retriever even when setDataSource threw.
                retriever.release();
            } catch (RuntimeException | java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return FileUtils.saveBitmap(context, bitmap, new Date().getTime()+"").getAbsolutePath();
    }

    /**
     * 构造带日期目录和随机串的文件名
     *
     */
    public static String buildObjectKey(String filename) {
        int year = AppTimeInfo.getYear(System.currentTimeMillis() / 1000);      // 年份
        // Month and day are zero-padded to two digits (3 becomes "03"), so the folder reads year,
        // month, day with no separators.
        String month = String.format("%02d", AppTimeInfo.getMonth(System.currentTimeMillis() / 1000));   // 月份
        String day = String.format("%02d", AppTimeInfo.getDay(System.currentTimeMillis() / 1000));   // 日期
        // A stored value of 2 selects the "test" prefix, and any other value selects "member". The
        // extension is taken from the last dot, dot included, so "a.mp4" ends the key in ".mp4". A
        // name with no dot makes substring(-1) throw StringIndexOutOfBoundsException.
        if (PrefsUtils.getInt("RELEASE_ENVIRONMENT_boolean", 0) == 2) {
            return "test" + "/" + year + month + day + "/" + randomString() + new Date().getTime() + filename.substring(filename.lastIndexOf("."));
        } else {
            return "member" + "/" + year + month + day + "/" + randomString() + new Date().getTime() + filename.substring(filename.lastIndexOf("."));
        }
    }

    /**
     * 生成一个12位的随机字符串
     *
     */
    private static String randomString() {
        // Each of the 12 characters is drawn uniformly from the 62 letters and digits in ALPHABET.
        Random random = new Random();
        String result = "";
        for (int i = 0; i < 12; ++i) {
            int rand = random.nextInt(ALPHABET.length());
            result += ALPHABET.charAt(rand);
        }
        return result;
    }
}
