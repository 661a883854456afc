/*
 * Holds the app's theme colour as a colour int for code.
 */
package com.calvatra.framlib.base;

/**
 * 代码中用到的主题色
 */
public class AppColors {
    public static final int themeColor = 0xFFFF6A8F;
}
