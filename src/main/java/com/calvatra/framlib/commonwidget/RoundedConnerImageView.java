/*
 * Clips the image's drawing to a rounded rectangle covering the whole view. The corner radius is
 * read once from a dimension resource at construction.
 */
package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvatra.framlib.R;

/**
 * An ImageView whose picture is clipped to rounded corners.
 */
public class RoundedConnerImageView extends AppCompatImageView {
    /**
     * The path and rect are reused and rebuilt on every draw, so a change of view size is picked
     * up on the next frame.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundedConnerImageView(Context context) {
        this(context, null);
    }

    public RoundedConnerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = getResources().getDimension(R.dimen.x16);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Save and restore limit the clip to the superclass drawing, so anything drawn after
        // restore is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
