/*
 * Draws a read-only progress track with a circular bubble above the current point holding a short
 * text; there is no touch handling. setProgress clamps and stores the value and text.
 * ConfigBuilder holds the two track colours and build redraws. onDraw derives the x position from
 * progress within the fixed 0 to 100 range.
 */
package com.calvatra.framlib.commonwidget.bubbleseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 只用于展示的进度条(0~100), 进度处的气泡里显示一段文字
 */
public class BubbleSeekBar extends View {

    private float min = 0;
    private float max = 100;
    private float progress;
    private String bubbleText = "";
    private final ConfigBuilder configBuilder = new ConfigBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** 进度超出范围时取边界值 */
    public void setProgress(float progress, String bubbleText) {
        // Out-of-range values clamp to the ends, for example 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(min, Math.min(max, progress));
        this.bubbleText = bubbleText == null ? "" : bubbleText;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public ConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Width follows the parent's spec; height defaults to 56dp unless the spec is exact or
        // caps it lower.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float radius = 14 * density;
        // The track is inset by the bubble radius at both ends, so the bubble at 0 or 100 stays
        // inside the view.
        float left = radius;
        float right = getWidth() - radius;
        float trackY = getHeight() - 8 * density;
        // Example at density 2 and width 300px: radius 28, left 28, right 272, so progress 25
        // gives x = 28 + 244 * 0.25 = 89.
        float x = left + (right - left) * (progress - min) / (max - min);
        paint.setStrokeWidth(4 * density);
        paint.setColor(configBuilder.secondTrackColor);
        canvas.drawLine(left, trackY, right, trackY, paint);
        paint.setColor(configBuilder.trackColor);
        // The filled part is drawn over the full grey track, and the thumb dot and the bubble
        // reuse trackColor.
        canvas.drawLine(left, trackY, x, trackY, paint);
        canvas.drawCircle(x, trackY, 6 * density, paint);
        // The bubble is centred one radius below the top, so its edge touches the top of the view.
        canvas.drawCircle(x, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(11 * density);
        canvas.drawText(bubbleText, x, radius - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /**
     * 进度条的颜色设置, build后重画
     */
    public class ConfigBuilder {
        /**
         * onDraw reads these fields directly; build only invalidates, so a change shows on the
         * next draw.
         */
        int trackColor = 0xFFFF6A8F;
        int secondTrackColor = 0xFFEEEEEE;

        public void build() {
            invalidate();
        }
    }
}
