package com.norvoria.motherandbaby.testing;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Touch gestures that a user makes on a screen. */
public final class Gestures {

    private Gestures() {
    }

    /** A finger drawn up from the bottom of the view, as to load a list's next page. */
    public static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        for (int y = 900; y >= 300; y -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 900 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}
