/*
 * Shows one wheel that lists items as text and reports the chosen index and item on submit. The
 * constructors copy the items, and setSelectedIndex and setSelectedItem set the starting index
 * that makeCenterView reads when it builds the wheel. After that, the wheel's listener keeps
 * selectedIndex current.
 */
package com.calvatra.framlib.commonwidget.picker.wheel.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.base.WheelPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单项选择器
 */
public class OptionPicker<T> extends WheelPicker {

    private final List<T> items = new ArrayList<>();
    private int selectedIndex;
    private OnOptionPickListener<T> onOptionPickListener;

    public OptionPicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<T> items) {
        super(activity);
        this.items.addAll(items);
    }

    public void setSelectedIndex(int index) {
        // Out-of-range indexes, including the -1 that indexOf returns for a missing item, leave
        // the selection unchanged.
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    /** 选中与item相等的一项, 找不到时不变 */
    public void setSelectedItem(T item) {
        // indexOf compares with equals and takes the first match, so with duplicate items the
        // earliest one is selected.
        setSelectedIndex(items.indexOf(item));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public T getSelectedItem() {
        // Throws when the list is empty, since index 0 then does not exist.
        return items.get(selectedIndex);
    }

    public void setOnOptionPickListener(OnOptionPickListener<T> listener) {
        this.onOptionPickListener = listener;
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        // An empty list is rejected here, when the view is built, rather than in the constructor.
        if (items.size() == 0) {
            throw new IllegalArgumentException("Items can't be empty");
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView wheelView = createWheelView();
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // String.valueOf shows each item through toString, and shows a null item as "null".
            texts.add(String.valueOf(item));
        }
        wheelView.setItems(texts, selectedIndex);
        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedIndex = index;
            }
        });
        layout.addView(wheelView, wheelLayoutParams());
        return layout;
    }

    @Override
    public void onSubmit() {
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(selectedIndex, getSelectedItem());
        }
    }

    public interface OnOptionPickListener<T> {
        void onOptionPicked(int index, T item);
    }
}
