/*
 * Draws a horizontal progress bar as two rounded rectangles centred vertically: a full-width track
 * and a reached segment sized by progress over max. Colours, height, max and starting progress
 * come from XML attributes, and each setter redraws the bar. BarAnimation rewrites the shared
 * progress field on each frame and requests a redraw, and onDraw rebuilds both rectangles from
 * that field. An optional listener can fill an attached TextView and adjust the reached paint
 * while the animation runs.
 */
package com.calvatra.framlib.commonwidget.barview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvatra.framlib.R;
import com.calvatra.framlib.util.DisplayUtils;

public class StraightBarView extends View {


    /**
     * BarAnimation passes the interpolated time fraction, from 0 to 1, as the first argument, not
     * a progress value.
     */
    public interface AnimationListener {
        String formatText(float animatedProgress, float targetProgress, float max);

        void stylePaint(Paint paint, float animatedProgress, float targetProgress, float max);
    }

    private final long defaultDuration = 2000;
    private float max = 1;
    private float progress = 0;
    /**
     * Holds the last value passed in before clamping, while targetProgress holds it clamped to
     * 0..max; formatText receives the former and stylePaint the latter.
     */
    private float rawProgress = 0;
    private float targetProgress = 0;

    private final int defaultReachedColor = 0xff00ff00;
    private int reachedBarColor;
    private final int defaultUnreachedColor = 0xff888888;
    private int unreachedBarColor;
    private float barHeight;
    private Paint unreachedPaint;
    private Paint reachedPaint;

    private TextView textView;
    private AnimationListener animationListener;
    private BarAnimation barAnimation;

    /**
     * These rectangles are reused on every draw, so drawing allocates no new rectangles.
     */
    private RectF unreachedRect = new RectF(0, 0, 0, 0);
    private RectF reachedRect = new RectF(0, 0, 0, 0);

    public StraightBarView(Context context) {
        this(context, null);
    }

    public StraightBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StraightBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }


    private void updateRects() {
        reachedRect.left = getPaddingLeft();
        reachedRect.top = ((getHeight()/2.0f)-((barHeight/2.0f)));
        // The content width is split into max units and progress of them are filled; width 200,
        // padding 10 each side, max 1 and progress 0.5 give (180 / 1) * 0.5 + 10 = 100.
        reachedRect.right = ((getWidth() -getPaddingLeft() -getPaddingRight())/(getMax()*1.0f))*getProgress()+getPaddingLeft();
        reachedRect.bottom = ((getHeight()/2.0f)+(barHeight/2.0f));

        unreachedRect.left = getPaddingLeft();
        unreachedRect.top = ((getHeight()/2.0f)+(-barHeight/2.0f));
        unreachedRect.right = (getWidth() -getPaddingRight());
        unreachedRect.bottom = ((getHeight()/2.0f)+(barHeight/2.0f));
    }

    /**
     * With max 1, an input of 1.5 becomes 1 and an input of -0.2 becomes 0.
     */
    private float clampProgress(float value) {
        return value < 0 ? 0 : value > max ? max : value;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.StraightBarView);
        // Max and progress are read as integers, so XML can set only whole numbers; the current
        // field values, cast to int, are the defaults.
        max = attributes.getInteger(R.styleable.StraightBarView_straightMax, (int) max);
        progress = attributes.getInteger(R.styleable.StraightBarView_straightProgress, (int) progress);
        reachedBarColor = attributes.getColor(R.styleable.StraightBarView_straightReachedBarColor, defaultReachedColor);
        unreachedBarColor = attributes.getColor(R.styleable.StraightBarView_straightUnreachedBarColor, defaultUnreachedColor);
        barHeight = attributes.getDimension(R.styleable.StraightBarView_straightBarHeight, DisplayUtils.dpToPx(3.0F));
        attributes.recycle();
    }

    private void initPaints() {
        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setAntiAlias(true);
        unreachedPaint.setStrokeCap(Paint.Cap.ROUND);

        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setAntiAlias(true);
        reachedPaint.setStrokeCap(Paint.Cap.ROUND);

        barAnimation = new BarAnimation();
    }

    public float getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Progress is set at once, but the animation then overwrites it on each frame with
     * targetProgress times the interpolated time, so the bar grows from zero rather than from its
     * previous length.
     */
    public void animateProgress(float progress, long duration) {
        this.progress = clampProgress(progress);
        this.targetProgress = clampProgress(progress);
        this.rawProgress = progress;

        barAnimation.setDuration(duration);
        startAnimation(barAnimation);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateRects();
        unreachedPaint.setColor(unreachedBarColor);
        // The track is drawn first so the reached segment paints over it; a corner radius of half
        // the bar height fully rounds the ends.
        canvas.drawRoundRect(unreachedRect,barHeight/2.0f,barHeight/2.0f,unreachedPaint);
        // The colour is set again on every draw, so a colour that stylePaint put on reachedPaint
        // is replaced, while its other paint changes remain.
        reachedPaint.setColor(reachedBarColor);
        canvas.drawRoundRect(reachedRect,barHeight/2.0f,barHeight/2.0f,reachedPaint);
    }

    public void setBarHeight(float barHeight) {
        this.barHeight = barHeight;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setOnAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Always animates, with the two-second default duration.
     */
    public void setProgress(float progress) {
        animateProgress(progress, defaultDuration);
    }



    /**
     * Jumps straight to the value with no animation; postInvalidate allows calls from off the UI
     * thread.
     */
    public void setProgressTemp(float progress) {
        this.progress = clampProgress(progress);
        this.targetProgress = clampProgress(progress);
        this.rawProgress = progress;
        postInvalidate();
    }

    public void setReachedBarColor(int reachedBarColor) {
        this.reachedBarColor = reachedBarColor;
        invalidate();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setUnreachedBarColor(int unreachedBarColor) {
        this.unreachedBarColor = unreachedBarColor;
        invalidate();
    }

    public class BarAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // With a target of 0.8 and an interpolated time of 0.5, progress becomes 0.4.
            progress = targetProgress * interpolatedTime;
            if (animationListener != null) {
                // Text changes only when both a listener and a TextView are set, but stylePaint
                // runs whenever a listener is set.
                if (textView != null) {
                    textView.setText(animationListener.formatText(interpolatedTime, rawProgress, max));
                }
                animationListener.stylePaint(reachedPaint, interpolatedTime, targetProgress, max);
            }
            postInvalidate();
        }
    }
}
