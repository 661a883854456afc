/*
 * Auto-scrolls a RecyclerView by posting a runnable that moves the list 2 pixels on both axes and
 * reposts itself every 16 ms while the view is running. start must be called to begin. A touch
 * down pauses the loop, and lifting or cancelling the touch resumes it, because started stays true
 * after stop.
 */
package com.norvoria.motherandbaby.module.tools.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {


    public AutoPollRecyclerView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean running;
    private boolean started;
    /**
     * The runnable holds the view only weakly, so a pending post does not keep a discarded view
     * alive.
     */
    ScrollRunnable scrollTask = new ScrollRunnable(this);

    public void start () {
        if (running) {
            stop();
        }
        started = true;
        running = true;
        postDelayed(scrollTask, 16);
    }

    public void stop () {
        running = false;
        removeCallbacks(scrollTask);
    }

    static class ScrollRunnable implements Runnable {
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public ScrollRunnable(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
    public void run () {
        AutoPollRecyclerView view = viewRef.get();
        // Ends the loop without reposting once stop has cleared running, or once the view is gone.
        if (view == null || !view.running || !view.started) {
            return;
        }
        view.scrollBy(2, 2);
        view.postDelayed(view.scrollTask, 16);
    }
        }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //触摸停止
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                //触摸后恢复
                if (started) {
                    // Restarting clears any pending post first, because start calls stop when
                    // running is still set.
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);

    }
}
