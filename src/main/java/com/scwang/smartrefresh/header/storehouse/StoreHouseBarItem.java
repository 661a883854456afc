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
    protected final Paint d = new Paint();
    // 相对中心点的起点
    protected PointF g;
    // 相对中心点的终点
    protected PointF h;
    // 动画开始时的透明度
    protected float e = 1f;
    // 动画结束时的透明度
    protected float f = 0.4f;

    // 随机偏移量
    public float b;
    // 线段的中心点
    public PointF a;
    // 索引值
    public int c;

    /**
     * @param index 索引值
     * @param start 线段的起始点
     * @param end 线段的结束点
     * @param color 线的颜色
     * @param lineWidth 线的宽度
     */
    public StoreHouseBarItem(int index, PointF start, PointF end, int color, int lineWidth) {
        this.c = index;
        // Midpoint of the segment. For example, start (0,0) and end (10,4) give a = (5,2), so g =
        // (-5,-2) and h = (5,2).
        a = new PointF((start.x + end.x) / 2, (start.y + end.y) / 2);
        g = new PointF(start.x - a.x, start.y - a.y);
        h = new PointF(end.x - a.x, end.y - a.y);
        f(color);
        g(lineWidth);
        d.setAntiAlias(true);
        d.setStyle(Paint.Style.STROKE);
    }

    public void a(Canvas canvas) {
        // g and h are relative to the midpoint a, so the canvas must already be translated there
        // or the line lands off place.
        canvas.drawLine(g.x, g.y, h.x, h.y, d);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend from e to f. With the defaults 1 and 0.4, halfway gives 0.7, which e()
        // turns into paint alpha 178.
        e(e + (f - e) * interpolatedTime);
    }

    public void d(int range) {
        // Gives a value from 1 to range inclusive. range must be positive, or nextInt throws
        // IllegalArgumentException.
        this.b = -new Random().nextInt(range) + range;
    }

    public void e(float alpha) {
        d.setAlpha((int)(255.0f * alpha));
    }

    public void f(int color) {
        d.setColor(color);
    }

    public void g(int lineWidth) {
        d.setStrokeWidth(lineWidth);
    }

    public void h(float startAlpha, float endAlpha) {
        this.e = startAlpha;
        this.f = endAlpha;
        // The fade bounds are stored before start(), so this run uses them.
        super.start();
    }
}
