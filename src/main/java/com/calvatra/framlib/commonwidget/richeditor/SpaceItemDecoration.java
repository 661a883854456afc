/*
 * Adds a gap of spacing pixels above every RecyclerView item except the one at adapter position 0.
 */
package com.calvatra.framlib.commonwidget.richeditor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For a view being removed this returns NO_POSITION (-1), which is not 0, so it still gets
        // the gap.
        int position = parent.getChildAdapterPosition(view);

        // Skip first item
        if (position != 0) {
            outRect.top = spacing;
        }
    }
}
