/*
 * Clips an image view's drawing to a rounded rectangle whose corner radius comes from the radius
 * attribute, defaulting to 6 dp (18 px at density 3).
 */
package com.calvatra.framlib.commonwidget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvatra.framlib.R;

/**
 * 圆角图片, 圆角半径由属性radius定, 默认6dp
 */
public class CustomRoundImageView extends AppCompatImageView {

    private final float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public CustomRoundImageView(Context context) {
        this(context, null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundImageView);
        radius = ta.getDimension(R.styleable.CustomRoundImageView_radius, 6 * getResources().getDisplayMetrics().density);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw from the current size, so it follows layout changes.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
