/*
 * Reports scrolling of a ScrollView to one listener. Each offset change is sent tagged with
 * whether a finger is on the view, and each change of that touch state gets its own callback.
 * onTouchEvent derives the flag from the action type, setTouching reports only real transitions,
 * and onScrollChanged forwards every offset change with the current flag.
 */
package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling to a listener: every offset change, and whether a
 * finger is on it (state 1) or not (state 0).
 */
public class ObservableScrollView extends ScrollView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    private OnScrollChangedListener onScrollListener;
    /**
     * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP or ACTION_CANCEL, so a fling that
     * continues after lift-off reports false.
     */
    private boolean isTouching;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setTouching(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setTouching(false);
        }
        // The flag is updated before super handles the event, so an offset change caused by this
        // same MOVE already carries true.
        return super.onTouchEvent(ev);
    }

    private void setTouching(boolean touching) {
        // Repeated MOVE events keep the flag true, so the listener hears one state change per
        // transition rather than one per event.
        if (isTouching != touching) {
            isTouching = touching;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChanged(this, touching ? SCROLL_STATE_TOUCH_SCROLL : SCROLL_STATE_IDLE);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, isTouching, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        /**
         * isTouching: the user's finger moves the view (false for a fling or a scroll from code).
         */
        void onScrollChanged(ObservableScrollView scrollView, boolean isTouching, int l, int t, int oldl, int oldt);

        void onScrollStateChanged(ObservableScrollView scrollView, int state);
    }
}
