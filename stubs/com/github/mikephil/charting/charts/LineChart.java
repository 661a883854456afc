/*
 * Stand-in for MPAndroidChart (not served by any registry): a line chart view. It draws each data set
 * as a polyline (with its dots, and filled when asked) over the range of all entries, the x
 * labels through the x axis formatter, and the x axis limit lines. Touch, drag and zoom settings
 * are taken and not used.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View implements LineDataProvider {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDragXEnabled(boolean enabled) {
    }

    public void setDragYEnabled(boolean enabled) {
    }

    public void setClipValuesToContent(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas the library shows its no-data text.
        if (mData == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float label = mXAxis.isEnabled() ? mXAxis.getTextSize() * 2 : 0;
        float left = mOffsetLeft + 8, top = mOffsetTop + 8;
        float width = getWidth() - left - mOffsetRight - 8, height = getHeight() - top - mOffsetBottom - 8 - label;
        // The y range runs exactly from the lowest to the highest entry, without the spacing the
        // library adds. Axes, grid lines, legend and description are never drawn here.
        float spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = left + (entries.get(i).getX() - minX) / spanX * width;
                float y = top + (maxY - entries.get(i).getY()) / spanY * height;
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            mPaint.setColor(set.getColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Math.max(1f, set.getLineWidth()));
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            if (set.isDrawFilledEnabled() && !entries.isEmpty()) {
                path.lineTo(left + (entries.get(entries.size() - 1).getX() - minX) / spanX * width, top + height);
                path.lineTo(left + (entries.get(0).getX() - minX) / spanX * width, top + height);
                path.close();
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
                mPaint.setAlpha(255);
            }
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getColor());
                for (Entry e : entries) {
                    canvas.drawCircle(left + (e.getX() - minX) / spanX * width,
                            top + (maxY - e.getY()) / spanY * height, set.getCircleRadius(), mPaint);
                }
            }
        }
        // Limit lines are drawn across the plot without their labels, which the library also
        // draws.
        for (LimitLine l : mXAxis.getLimitLines()) {
            float x = left + (l.getLimit() - minX) / spanX * width;
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(l.getLineWidth());
            canvas.drawLine(x, top, x, top + height, mPaint);
        }
        // X labels always go below the plot, whatever position the axis is set to; the library
        // places them by that setting.
        if (label > 0 && mXAxis.getValueFormatter() != null) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(mXAxis.getTextSize());
            // Labels sit at evenly spaced values from min to max, both ends included, forced or
            // not; the library rounds unforced steps to even intervals.
            int count = Math.max(2, mXAxis.getLabelCount());
            for (int i = 0; i < count; i++) {
                float value = minX + spanX * i / (count - 1);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(value, mXAxis),
                        left + (value - minX) / spanX * width, top + height + label, mPaint);
            }
        }
    }
}
