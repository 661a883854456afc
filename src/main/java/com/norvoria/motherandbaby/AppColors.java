/*
 * Holds the app's shared colors as ARGB ints, each parsed once by Color.parseColor when the class
 * loads, so callers can hand them straight to a Paint or a view. Several constants hold the same
 * value under different names: RED_PINK, BABY_CURVE_COLOR and CORAL_RED are all #ff5e6e, and
 * DEFAULT_WAVE_COLOR equals ROSE.
 */
package com.norvoria.motherandbaby;

import android.graphics.Color;

/**
 * Holds only static constants and no methods, so nothing here changes at run time.
 */
public class AppColors {
    /**
     * The six-digit #rrggbb form gets full alpha 0xff, so every constant written this way is fully
     * opaque.
     */
    public static final int RED_PINK    = Color.parseColor("#ff5e6e");
    public static final int WHITE   = Color.parseColor("#ffffff");
    public static final int BLACK   = Color.parseColor("#000000");
    public static final int PINK    = Color.parseColor("#fd93b3");
    public static final int DARK_GRAY   = Color.parseColor("#222222");
    public static final int GRAY    = Color.parseColor("#999999");
    public static final int LIGHT_GRAY  = Color.parseColor("#c4c4c4");
    public static final int LIGHTER_GRAY    = Color.parseColor("#f0f0f0");
    public static final int BACKGROUND_GRAY = Color.parseColor("#f5f5f5");
    public static final int YELLOW_LIGHT    = Color.parseColor("#ffdb8a");
    public static final int BLUE_LIGHT  = Color.parseColor("#9dd1fe");
    public static final int SALMON      = Color.parseColor("#ffaaa4");
    // 录音波形与生长曲线
    public static final int DEFAULT_WAVE_COLOR = Color.parseColor("#fe6f95");
    /**
     * This value and the ones down to BABY_CURVE_COLOR are the waveform and growth-chart colors
     * named by the comment above. CURVE_COLOR matches BLUE_LIGHT.
     */
    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#666666");
    public static final int AXIS_COLOR = Color.parseColor("#999999");
    public static final int GRID_COLOR = Color.parseColor("#eeeeee");
    public static final int CURVE_COLOR = Color.parseColor("#9dd1fe");
    public static final int BABY_CURVE_COLOR = Color.parseColor("#ff5e6e");
    public static final int CORAL_RED   = Color.parseColor("#ff5e6e");
    public static final int GREEN_LIGHT = Color.parseColor("#cce776");
    public static final int CYAN_LIGHT  = Color.parseColor("#79e5e9");
    public static final int ORANGE_LIGHT   = Color.parseColor("#feb98b");
    public static final int ROSE        = Color.parseColor("#fe6f95");
    public static final int GRAY_PALE   = Color.parseColor("#eeeeee");
    public static final int PINK_PALE   = Color.parseColor("#fcd6e0");
    public static final int ORANGE_SOFT = Color.parseColor("#fdc572");
    public static final int TEAL        = Color.parseColor("#62c6c7");
    public static final int GRAY_SILVER = Color.parseColor("#d0d0d0");
    public static final int GREEN       = Color.parseColor("#1c980f");
    public static final int BLUE_SKY    = Color.parseColor("#5eb8ff");
    public static final int MAGENTA     = Color.parseColor("#ee37a3");
    public static final int MAGENTA_DEEP    = Color.parseColor("#ed37a4");
    public static final int BLUE        = Color.parseColor("#3f8de2");
    /**
     * Same value as DEFAULT_TEXT_COLOR, so changing one does not change the other.
     */
    public static final int GRAY_DARK   = Color.parseColor("#666666");
    public static final int ORANGE      = Color.parseColor("#ff9c00");
    public static final int YELLOW      = Color.parseColor("#fbd34b");
    public static final int BEIGE       = Color.parseColor("#e7ca8c");
    public static final int BROWN       = Color.parseColor("#897040");
    public static final int GRAY_BLUE   = Color.parseColor("#bdc1ca");
    public static final int GOLD_LIGHT  = Color.parseColor("#ecc576");
    public static final int GREEN_MINT  = Color.parseColor("#00ce6c");
    public static final int ORANGE_DEEP = Color.parseColor("#fc9026");
    public static final int AMBER       = Color.parseColor("#fbbc52");
    /**
     * The eight-digit form reads as #aarrggbb with alpha first, so alpha 0x00 makes this fully
     * transparent whatever the RGB part is.
     */
    public static final int TRANSPARENT     = Color.parseColor("#00000000");
    /**
     * Alpha 0x7f is 127 of 255, so this is black at about half opacity.
     */
    public static final int BLACK_HALF      = Color.parseColor("#7f000000");


}
