/*
 * A RecyclerView that can cap its measured height at a value read from layout attributes. Only the
 * constructors that take an AttributeSet read the cap; the context-only constructor leaves it at
 * zero, which means no cap.
 */
package com.norvoria.motherandbaby.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;

public class MaxHeightRecyclerView extends RecyclerView {
    //设置最大高度
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super( context );
    }

    private void applyStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Index 0 is the first attribute of the MaxHeightRecyclerView styleable. When that
        // attribute is absent, the current value is kept, which is zero at construction.
        // match_parent and wrap_content come back negative, so they also leave the height
        // uncapped.
        maxHeight = arr.getLayoutDimension( 0, maxHeight );
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // When a cap is set, the parent's height spec is replaced entirely by AT_MOST of the cap.
        // For example, with a 300px cap and 500px of rows, the list measures 300px and scrolls.
        heightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec( maxHeight, MeasureSpec.AT_MOST ) : heightSpec;
        super.onMeasure( widthSpec, heightSpec );
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super( context, attrs );
        applyStyledAttributes( context, attrs );
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        applyStyledAttributes( context, attrs );
    }
}
