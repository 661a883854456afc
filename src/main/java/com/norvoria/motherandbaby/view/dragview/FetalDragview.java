/*
 * Small floating view that shows a minutes:seconds countdown and can be dragged inside its parent.
 * It consumes its touches. A press that moves past the system touch slop becomes a drag, and each
 * move shifts the view by the finger's delta, clamped to the parent's bounds. A release without
 * dragging is turned into a click.
 */
package com.norvoria.motherandbaby.view.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoria.motherandbaby.R;

import java.util.Locale;

/**
 * 胎动计时悬浮窗：显示剩余时间，可拖动，点击进入胎动页面
 */
public class FetalDragview extends LinearLayout {
    private TextView tv_fetal_drag_time;
    private float downX, downY;
    private boolean dragging;
    private final int touchSlop;

    public FetalDragview(Context context) {
        this(context, null);
    }

    public FetalDragview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        inflate(context, R.layout.view_fetal_drag, this);
        tv_fetal_drag_time = findViewById(R.id.tv_fetal_drag_time);
    }

    /**
     * @param millis 剩余时间，毫秒
     */
    public void setData(long millis) {
        long seconds = millis / 1000;
        // For example, 125900 ms gives 125 s, shown as 02:05. Minutes are not capped at 59, so one
        // hour shows as 60:00.
        tv_fetal_drag_time.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the slop is crossed, dragging stays on for the rest of the gesture, so
                // small moves still follow the finger.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    View parent = (View) getParent();
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                    // Resetting the reference point makes each move apply only the delta since the
                    // last event, not since the press.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                // Other actions, such as cancel, fall through to the default handling.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
