/*
 * Sets an Activity's status bar either to a solid colour or to transparent with the layout
 * extended beneath it, and reports the bar's height so a view can be padded clear of it.
 * setTransparent does the transparent work, and most other public methods only forward to it, some
 * passing no view to offset. setColor forwards to setStatusBarColor, and getScreenWidth forwards
 * to DisplayUtils. The offset view's top padding grows by the bar height on every call, so calling
 * again with the same view moves it down again.
 */
package com.calvatra.framlib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of a screen: a colour, or transparent with the content drawn under it.
 */
public class StatusBarUtils {

    /**
     * Makes the status bar transparent and lays the content out under it. A given view (e.g. a
     * title bar) is moved down by the status bar's height; null moves nothing.
     */
    public static void setTransparent(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        // The window only honours setStatusBarColor when it draws system bar backgrounds and the
        // translucent-status flag is off, so both flags are set before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps the
        // insets steady; OR-ing onto the current flags keeps any already set.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (needOffsetView != null) {
            // Only the top padding changes, and it is added to the existing value: a view with 8px
            // top padding and a 24px bar ends up with 32px.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(),
                    needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    /* The screens name the same transparent status bar in several ways. */

    public static void setTranslucent(Activity activity, View needOffsetView) {
        setTransparent(activity, needOffsetView);
    }

    public static void setTranslucentStatus(Activity activity, View needOffsetView) {
        setTransparent(activity, needOffsetView);
    }

    public static void setTranslucentForView(Activity activity, View needOffsetView) {
        setTransparent(activity, needOffsetView);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTransparent(activity, needOffsetView);
    }

    public static void setTransparentBar(Activity activity, View needOffsetView) {
        setTransparent(activity, needOffsetView);
    }

    public static void applyStatusBar(Activity activity, View needOffsetView) {
        setTransparent(activity, needOffsetView);
    }

    public static void setImmersive(Activity activity) {
        setTransparent(activity, null);
    }

    public static void setStatusBar(Activity activity) {
        setTransparent(activity, null);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Uses the same flag pair as setTransparent but without the layout flags, so content stays
        // below a coloured bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name; when it is not found the id is
        // 0 and the method returns 0, so callers add no offset.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }
}
