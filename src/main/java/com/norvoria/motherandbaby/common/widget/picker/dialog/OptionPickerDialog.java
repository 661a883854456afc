/*
 * A wheel picker whose first wheel lists the given options. With columns of 2 or more it adds an
 * hour wheel over startHour..endHour, and with 3 or more a 00-59 minute wheel. Item listeners keep
 * selectedIndex, selectedHour and selectedMinute current, and onSubmit passes them to the listener
 * with the option text and zero-padded hour and minute. The setters only affect the wheels if they
 * are called before makeCenterView builds them.
 */
package com.norvoria.motherandbaby.common.widget.picker.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.base.WheelPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选项 + 时间选择器：第一列为选项，第二、三列为时、分（列数为 2 时只有选项与小时）
 */
public class OptionPickerDialog extends WheelPicker {

    private final int columns;
    private final List<String> options = new ArrayList<>();
    private int startHour = 0, endHour = 23;
    private int selectedIndex, selectedHour, selectedMinute;
    private OptionSelectListener listener;

    public OptionPickerDialog(Activity activity, int columns, List<String> options) {
        super(activity);
        this.columns = columns;
        // The options are copied into this dialog's own list, so later changes to the caller's
        // list are not seen.
        this.options.addAll(options);
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setTimeRangeStart(int hour, int minute) {
        // 分钟列总是 00-59
        startHour = hour;
    }

    /**
     * As with the start, only the hour is used: a range of (9,30) to (18,0) shows hours 09 to 18.
     */
    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
    }

    public void setSelectedTime(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnOptionSelectListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // %02d pads to two digits, so 5 becomes "05"; a fixed locale keeps the digits plain
            // ASCII.
            list.add(String.format(Locale.CHINA, "%02d", i));
        }
        return list;
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView first = createWheelView();
        first.setItems(options, selectedIndex);
        first.setOnItemSelectListener(index -> selectedIndex = index);
        layout.addView(first, wheelLayoutParams());
        if (columns > 1) {
            WheelView hour = createWheelView();
            // Keeps the initial index from going negative: selectedHour 0 with startHour 8 becomes
            // 8, which is index 0.
            if (selectedHour < startHour) {
                selectedHour = startHour;
            }
            hour.setItems(range(startHour, endHour), selectedHour - startHour);
            // Wheel indexes start at startHour, so index 2 with startHour 8 stores hour 10.
            hour.setOnItemSelectListener(index -> selectedHour = startHour + index);
            layout.addView(hour, wheelLayoutParams());
        }
        if (columns > 2) {
            WheelView minute = createWheelView();
            minute.setItems(range(0, 59), selectedMinute);
            minute.setOnItemSelectListener(index -> selectedMinute = index);
            layout.addView(minute, wheelLayoutParams());
        }
        return layout;
    }

    @Override
    public void onSubmit() {
        // Nothing is reported when there are no options, since options.get would fail; with one or
        // two columns the unshown hour or minute is still sent from its stored value.
        if (listener != null && !options.isEmpty()) {
            listener.onOptionSelected(selectedIndex, options.get(selectedIndex),
                    String.format(Locale.CHINA, "%02d", selectedHour), String.format(Locale.CHINA, "%02d", selectedMinute));
        }
    }

    public interface OptionSelectListener {
        void onOptionSelected(int firstIndex, String firstValue, String secondValue, String thirdValue);
    }
}
