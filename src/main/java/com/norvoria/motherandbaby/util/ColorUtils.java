/*
 * Linearly interpolates two ARGB colours channel by channel, with the ratio clamped so that 0
 * gives color1 and 1 gives color2.
 */
package com.norvoria.motherandbaby.util;

import android.graphics.Color;

public class ColorUtils {
    public static int blendColors(int color1, int color2, float ratio) {
        // Clamping keeps each channel within 0–255. Example: blending 0xFF000000 into 0xFFFFFFFF
        // at 0.5 gives red 0 + 255 × 0.5 = 127.5, which rounds to 128.
        if (ratio < 0.0f) {
            ratio = 0.0f;
        }
        if (ratio > 1.0f) {
            ratio = 1.0f;
        }

        // 计算每个分量的差值
        int a = Color.alpha(color2) - Color.alpha(color1);
        int r = Color.red(color2) - Color.red(color1);
        int g = Color.green(color2) - Color.green(color1);
        int b = Color.blue(color2) - Color.blue(color1);

        // 使用比例插值计算新的颜色
        int newAlpha = Math.round(Color.alpha(color1) + a * ratio);
        int newRed = Math.round(Color.red(color1) + r * ratio);
        int newGreen = Math.round(Color.green(color1) + g * ratio);
        int newBlue = Math.round(Color.blue(color1) + b * ratio);

        // 返回混合后的颜色
        return Color.argb(newAlpha, newRed, newGreen, newBlue);
    }

}
