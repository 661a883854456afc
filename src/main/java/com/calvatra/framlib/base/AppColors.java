package com.calvatra.framlib.base;

import android.graphics.Color;

/**
 * Colours the library's own screens set from code.
 */
public class AppColors {
    /** The app's main colour (same as @color/main_color). */
    public static final int themeColor = Color.parseColor("#FF6A8F");
}
