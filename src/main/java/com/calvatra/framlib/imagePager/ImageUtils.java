/*
 * Halves a bitmap's width and height with filtering, keeping each at least 1 pixel, and maps null
 * to null.
 */
package com.calvatra.framlib.imagePager;

import android.graphics.Bitmap;

/**
 * 地图标记用的图片: 缩成原图的一半
 */
public class ImageUtils {

    public static Bitmap transform(Bitmap source) {
        if (source == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 2),
                Math.max(1, source.getHeight() / 2), true);
    }
}
