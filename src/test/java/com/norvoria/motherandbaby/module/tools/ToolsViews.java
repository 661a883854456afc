package com.norvoria.motherandbaby.module.tools;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

/** Rows, texts and taps on the tools screens under test. */
public final class ToolsViews {

    private ToolsViews() {
    }

    /** Lays the list out on a phone-sized screen and gives back the row at the position. */
    public static View row(ViewGroup list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list instanceof RecyclerView ? ((RecyclerView) list).getLayoutManager().findViewByPosition(position)
                : list.getChildAt(position);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A click once the click throttles' second has passed and the debouncer is ready again. */
    public static void tap(View view) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        view.performClick();
    }
}
