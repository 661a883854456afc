package com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮: 竖向滚动选择一项, 选中项上下有分割线
 */
public class WheelView extends NumberPicker {

    private OnItemSelectListener onItemSelectListener;
    private DividerConfig dividerConfig = new DividerConfig();
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps NumberPicker's inner text field from taking focus, so
        // items are picked by scrolling rather than typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // 分割线由onDraw按DividerConfig画
        setSelectionDividerHeight(0);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectListener != null) {
                    // Fires on changes the user makes; setValue from code, as in setSelectedIndex,
                    // does not notify this listener.
                    onItemSelectListener.onSelected(newVal);
                }
            }
        });
    }

    public void setItems(List<String> items, int index) {
        // The old strings are dropped before the range changes, so the range is never paired with
        // an array of the wrong length.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list gives a range of 0 to 0 with no strings, so the wheel shows the plain
        // value 0.
        setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        // An out-of-range index is ignored, keeping whatever value the picker holds after the
        // range change.
        setSelectedIndex(index);
    }

    public void setSelectedIndex(int index) {
        if (index >= getMinValue() && index <= getMaxValue()) {
            setValue(index);
        }
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setCycleDisable(boolean cycleDisable) {
        // Passing true stops the wheel from wrapping from the last item back to the first.
        setWrapSelectorWheel(!cycleDisable);
    }

    public void setDividerConfig(DividerConfig config) {
        // Null restores the defaults: visible, light grey, 2px thick and full width.
        this.dividerConfig = config == null ? new DividerConfig() : config;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!dividerConfig.visible) {
            return;
        }
        dividerPaint.setColor(dividerConfig.color);
        dividerPaint.setStrokeWidth(dividerConfig.thick);
        // Example: a width of 300 with ratio 0.1 gives an inset of 30, so each line runs from 30
        // to 270.
        float inset = getWidth() * dividerConfig.ratio;
        // 显示三项, 中间一项为选中项
        float top = getHeight() / 3f;
        // For a wheel 270px tall, the two lines sit at 90 and 180.
        float bottom = getHeight() * 2 / 3f;
        canvas.drawLine(inset, top, getWidth() - inset, top, dividerPaint);
        canvas.drawLine(inset, bottom, getWidth() - inset, bottom, dividerPaint);
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /**
     * 选中项分割线的样式, ratio为两端各缩进的宽度比例
     */
    public static class DividerConfig {
        private boolean visible = true;
        private int color = 0xFFDDDDDD;
        /**
         * Stroke width in pixels.
         */
        private float thick = 2;
        /**
         * Fraction of the width left empty at each end of a line; 0 spans the full width.
         */
        private float ratio = 0;

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }
}
