package com.scwang.smartrefresh.header.storehouse;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

/**
 * One line segment stored relative to its own midpoint. It is also its own Animation, so the
 * framework drives its alpha fade.
 */
public class StoreHouseBarItem extends Animation {
    // 画线用的画笔
    protected final Paint paint = new Paint();
    // 相对中心点的起点
    protected PointF startPoint;
    // 相对中心点的终点
    protected PointF endPoint;
    // 动画开始时的透明度
    protected float fromAlpha = 1f;
    // 动画结束时的透明度
    protected float toAlpha = 0.4f;

    // 随机偏移量
    public float translationX;
    // 线段的中心点
    public PointF midPoint;
    // 索引值
    public int index;

    /**
     * @param index 索引值
     * @param start 线段的起始点
     * @param end 线段的结束点
     * @param color 线的颜色
     * @param lineWidth 线的宽度
     */
    public StoreHouseBarItem(int index, PointF start, PointF end, int color, int lineWidth) {
        this.index = index;
        // Midpoint of the segment. For example, start (0,0) and end (10,4) give midPoint = (5,2), so startPoint =
        // (-5,-2) and endPoint = (5,2).
        midPoint = new PointF((start.x + end.x) / 2, (start.y + end.y) / 2);
        startPoint = new PointF(start.x - midPoint.x, start.y - midPoint.y);
        endPoint = new PointF(end.x - midPoint.x, end.y - midPoint.y);
        setColor(color);
        setLineWidth(lineWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void draw(Canvas canvas) {
        // startPoint and endPoint are relative to midPoint, so the canvas must already be translated there
        // or the line lands off place.
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend from fromAlpha to toAlpha. With the defaults 1 and 0.4, halfway gives 0.7, which setAlpha()
        // turns into paint alpha 178.
        setAlpha(fromAlpha + (toAlpha - fromAlpha) * interpolatedTime);
    }

    public void resetPosition(int range) {
        // Gives a value from 1 to range inclusive. range must be positive, or nextInt throws
        // IllegalArgumentException.
        this.translationX = -new Random().nextInt(range) + range;
    }

    public void setAlpha(float alpha) {
        paint.setAlpha((int)(255.0f * alpha));
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setLineWidth(int lineWidth) {
        paint.setStrokeWidth(lineWidth);
    }

    public void start(float startAlpha, float endAlpha) {
        this.fromAlpha = startAlpha;
        this.toAlpha = endAlpha;
        // The fade bounds are stored before start(), so this run uses them.
        super.start();
    }
}
