/*
 * Image view that clips its canvas to a rounded rectangle of the set radius before the normal
 * image drawing runs. A radius of 0 or less leaves the corners square.
 */
package com.norvoria.motherandbaby.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按设置的半径裁剪四角
 */
public class CornerImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int roundCorner;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundCorner > 0) {
            // The path object is reused across draws, so it is reset and rebuilt from the current
            // width and height each time to follow any resize.
            clipPath.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(bounds, roundCorner, roundCorner, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
