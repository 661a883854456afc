/*
 * Converts between dp, sp and pixels using the display metrics of the application context from
 * BaseApplication. It also reads the default display's pixel size and sets margins on a view.
 */
package com.calvatra.framlib.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.calvatra.framlib.baseapp.BaseApplication;

public class DisplayUtils {


    /**
     * Adding 0.5 before the int cast rounds positive values. At density 2.0, 10.3dp gives 20.6 +
     * 0.5 = 21.1, which becomes 21px.
     */
    public static int dpToPx(float dpValue) {
        float scale = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, then rounds. At 3.0, 31px
     * gives 10.33 + 0.5 = 10.83, which becomes 10sp.
     */
    public static int pxToSp(float pxValue) {
        float scaledDensity = BaseApplication.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scaledDensity + 0.5f);
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Does nothing when the view has no layout params or its parent's params carry no margins.
        // requestLayout makes the new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static int spToPx(float spValue) {
        float fontScale = BaseApplication.getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


}
