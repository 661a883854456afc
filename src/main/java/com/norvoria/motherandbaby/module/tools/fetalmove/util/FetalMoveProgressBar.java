/*
 * Draws a filled circle inside a ring, a clockwise progress arc over the ring starting at the top,
 * and a fixed label centred in the circle. Sizes and colours come from the FetalMoveView
 * attributes once, in the constructor, and the paints are built from them right after, so later
 * changes to those fields do not reach the paints. setProgress stores a value and requests a
 * redraw, and onDraw recomputes the centre from the current size on every pass.
 */
package com.norvoria.motherandbaby.module.tools.fetalmove.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;

public class FetalMoveProgressBar extends View {

    private float radius;                // 半径
    private int fillColor;                // 圆形颜色
    private int progressColor;            // 圆环进度颜色
    private int backgroundColor;        // 圆环背景颜色
    private float strokeWidth;            // 圆环宽度
    private int progress;
    private int max = 100;

    private Paint progressPaint;
    private Paint fillPaint;
    private Paint backgroundPaint;

    private int centerX;
    private int centerY;
    private float arcRadius;

    private Paint textPaint;
    private float textWidth;
    private float textHeight;
    public FetalMoveProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before initPaints, since the paints take their colours, stroke width and text
        // size from the values read here.
        readAttributes(context, attrs);     // 获取自定义属性的值

        initPaints();                       // 初始化一些画笔
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        //从名为FetalMoveView属性集合中获取对应的值并且使用
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.FetalMoveView, 0, 0);
        // Attributes are read by position in the FetalMoveView array, so these indexes must follow
        // that array's order; the defaults are in pixels and apply when an attribute is absent.
        radius = typedArray.getDimension(1, 80);
        strokeWidth = typedArray.getDimension(4, 10);
        fillColor = typedArray.getColor(0, Color.WHITE);
        progressColor = typedArray.getColor(3, Color.WHITE);
        backgroundColor = typedArray.getColor(2, Color.WHITE);
        // A stroke is centred on its path, so pushing the arc out by half the stroke puts the
        // ring's inner edge on the circle's edge: radius 80 and stroke 10 give arcRadius 85, and
        // the ring covers 80 to 90.
        arcRadius = radius + strokeWidth / 2;
    }

    private void initPaints() {
        // 实心圆
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        // 圆环背景
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        // 进度
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(AppColors.WHITE);  // 文字颜色
        // Text size follows the circle: a radius of 80 gives 40 px text.
        textPaint.setTextSize(radius / 2);        // 文字大小

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Rounded up to a whole pixel; onDraw uses a quarter of it to lower the baseline.
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);  // 文字内容高度
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 计算坐标
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        // 绘制实心圆
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        // 绘制进度背景
        RectF backgroundOval = new RectF();
        backgroundOval.left = centerX - arcRadius;
        backgroundOval.top = centerY - arcRadius;
        backgroundOval.right = centerX + arcRadius;
        backgroundOval.bottom = centerY + arcRadius;
        canvas.drawArc(backgroundOval, 0, 360, false, backgroundPaint);

        // 绘制进度
        if (progress > 0) {
            RectF oval = new RectF();
            oval.left = centerX - arcRadius;
            oval.top = centerY - arcRadius;
            oval.right = centerX + arcRadius;
            oval.bottom = centerY + arcRadius;
            // -90 degrees is twelve o'clock and a positive sweep runs clockwise; the float
            // division keeps fractions, so progress 25 of max 100 sweeps 90 degrees instead of the
            // 0 that integer division would give.
            canvas.drawArc(oval, -90, (float) progress / (float) max * 360, false, progressPaint);
        }

        // 绘制文字
        String content = "开始";
        textWidth = textPaint.measureText(content, 0, content.length());
        // The baseline sits a quarter of the text height below the centre, which roughly centres
        // the text vertically: with a height of 40 the baseline is 10 px down.
        canvas.drawText(content, centerX - textWidth / 2, centerY + textHeight / 4, textPaint);
    }

    /**
     * The value is not clamped; postInvalidate lets this be called from a thread other than the UI
     * thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }
}
