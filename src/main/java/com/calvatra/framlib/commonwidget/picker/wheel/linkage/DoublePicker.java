/*
 * Shows two independent wheels side by side and reports the pair of chosen indices on submit. The
 * constructor copies both lists, and the setters store the starting indices, labels and separator.
 * makeCenterView reads those fields once to build the wheels, so the setters must be called before
 * the view is built. Each wheel's listener writes its own index field as the user scrolls, and
 * onSubmit passes both fields to the listener. Neither column ever changes the other.
 */
package com.calvatra.framlib.commonwidget.picker.wheel.linkage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.base.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 两列选择器, 两列各自独立
 */
public class DoublePicker extends WheelPicker {

    private final List<String> firstData = new ArrayList<>();
    private final List<String> secondData = new ArrayList<>();
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private String firstLabel = "", secondLabel = "";
    private String separator = "";
    private OnPickListener onPickListener;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        // Copies the elements into the picker's own lists, so later changes to the caller's lists
        // do not change the wheels.
        this.firstData.addAll(firstData);
        this.secondData.addAll(secondData);
    }

    /**
     * Each index is checked against its own column and ignored on its own when out of range; with
     * 3 first items, (5, 1) keeps the old first index and sets the second to 1.
     */
    public void setSelectedIndex(int firstIndex, int secondIndex) {
        if (firstIndex >= 0 && firstIndex < firstData.size()) {
            selectedFirstIndex = firstIndex;
        }
        if (secondIndex >= 0 && secondIndex < secondData.size()) {
            selectedSecondIndex = secondIndex;
        }
    }

    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /** 两列之间的文字 */
    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView firstView = createWheelView();
        firstView.setItems(firstData, selectedFirstIndex);
        firstView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedFirstIndex = index;
            }
        });
        WheelView secondView = createWheelView();
        secondView.setItems(secondData, selectedSecondIndex);
        secondView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedSecondIndex = index;
            }
        });
        // Children go in the order first wheel, first label, separator, second wheel, second
        // label; addText skips empty strings, so with all three empty only the two wheels remain.
        layout.addView(firstView, wheelLayoutParams());
        addText(layout, firstLabel);
        addText(layout, separator);
        layout.addView(secondView, wheelLayoutParams());
        addText(layout, secondLabel);
        return layout;
    }

    private void addText(LinearLayout layout, String text) {
        if (!TextUtils.isEmpty(text)) {
            TextView textView = createLabelView();
            textView.setText(text);
            layout.addView(textView);
        }
    }

    @Override
    public void onSubmit() {
        if (onPickListener != null) {
            onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex);
        }
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
