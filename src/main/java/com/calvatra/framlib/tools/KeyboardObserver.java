/*
 * Registers a global layout listener on an activity's decor view that compares the visible frame
 * with the root view's height and reports each change between keyboard shown and hidden. The state
 * lives in the anonymous listener, one per observe call, so only changes fire callbacks.
 */
package com.calvatra.framlib.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出、收起的监听: 可见区域比窗口矮出四分之一屏以上时算作键盘弹出, 差值为键盘高度
 */
public class KeyboardObserver {

    public static void observe(Activity activity, final KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                // Example: a 2000 px root with a visible bottom of 1200 gives 800, which is above
                // 500, so the keyboard counts as shown with height 800.
                int height = decorView.getRootView().getHeight() - visible.bottom;
                boolean nowShown = height > decorView.getRootView().getHeight() / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown) {
                        lastHeight = height;
                        listener.onKeyboardShown(height);
                    } else {
                        // The hidden callback repeats the last shown height, since the current gap
                        // is small.
                        listener.onKeyboardHidden(lastHeight);
                    }
                }
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }
}
