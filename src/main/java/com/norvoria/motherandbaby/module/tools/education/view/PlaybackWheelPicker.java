/*
 * Shows a list of PlaybackBus items on one wheel inside the base WheelPicker and reports which
 * item was chosen. The constructor copies each item's playback text into a parallel label list
 * that feeds the wheel, so wheel position i always means item i. makeCenterView builds the wheel,
 * with an optional title label beside it, starting at selectedIndex. Scrolling the wheel updates
 * selectedIndex, and onSubmit passes that index and its item to the confirm listener. setTitle and
 * setSelectedIndex only change the wheel if they are called before makeCenterView runs.
 */
package com.norvoria.motherandbaby.module.tools.education.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.base.WheelPicker;
import com.norvoria.motherandbaby.entity.tools.education.PlaybackBus;
import com.norvoria.motherandbaby.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 播放选项选择滚轮
 */
public class PlaybackWheelPicker extends WheelPicker {
    /**
     * Stays null until makeCenterView creates the wheel.
     */
    private WheelView wheelView;
    private List<PlaybackBus> items = new ArrayList<>();
    /**
     * Labels that run parallel to items. They are filled once in the constructor, so later changes
     * to the item list do not reach the wheel.
     */
    private List<String> itemTexts = new ArrayList<>();
    /**
     * Defaults to 0, the first item. It is updated by the wheel callback and read by
     * getSelectedItem and onSubmit.
     */
    private int selectedIndex = 0;
    private OnItemSelectListener<PlaybackBus> selectListener;
    private OnItemConfirmListener<PlaybackBus> confirmListener;
    private String title = "";
    /**
     * -99 means keep the width chosen in makeCenterView. Any other value is treated as a width in
     * dp.
     */
    private int wheelWidth = -99;

    public PlaybackWheelPicker(Activity activity, List<PlaybackBus> items) {
        super(activity);
        // Only the reference is stored. getSelectedItem reads this same list, while the labels are
        // a snapshot taken below.
        this.items = items;
        if (!itemTexts.isEmpty()) itemTexts.clear();
        for (PlaybackBus item : items) {
            itemTexts.add(item.getPlayback());
        }
    }

    /**
     * With an empty list, even index 0 is out of range, so List.get throws.
     */
    public PlaybackBus getSelectedItem() {
        return items.get(selectedIndex);
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setConfirmListener(OnItemConfirmListener<PlaybackBus> listener) {
        this.confirmListener = listener;
    }


    public void setSelectedIndex(int selectedIndex) {
        // Out-of-range indexes are ignored and the previous choice stays. For example, with 3
        // items, an index of 3 or -1 leaves selectedIndex unchanged.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            this.selectedIndex = selectedIndex;
        }
    }


    @NonNull
    @Override
    protected View makeCenterView() {
        // Fails before building any view, because the wheel cannot start on an item that does not
        // exist.
        if (items.size() == 0) {
            throw new IllegalArgumentException("Items can't be empty");
        }
        LinearLayout rootView = new LinearLayout(activity);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setGravity(Gravity.CENTER);

        wheelView = createWheelView();
        rootView.addView(wheelView);

        // With no title, the wheel spans the full screen width. With a title, the wheel wraps its
        // content and the label is added after it in the horizontal row.
        if (TextUtils.isEmpty(title)) {
            wheelView.setLayoutParams(new LinearLayout.LayoutParams(screenWidthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            wheelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleView = createLabelView();
            titleView.setText(title);
            rootView.addView(titleView);
        }

        // Passing selectedIndex makes the wheel open on the current choice instead of the first
        // row.
        wheelView.setItems(itemTexts, selectedIndex);
        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Recorded even when no select listener is set, so onSubmit reports the last
                // position the user scrolled to.
                selectedIndex = index;
                if (selectListener != null) {
                    selectListener.onItemSelected(selectedIndex, items.get(index));
                }
            }
        });
        // For example, a wheelWidth of 120 becomes 120 dp in pixels. This replaces the width set
        // by the title branch above.
        if (wheelWidth != -99) {
            ViewGroup.LayoutParams layoutParams = wheelView.getLayoutParams();
            layoutParams.width = ConvertUtils.dpToPx(activity, wheelWidth);
            wheelView.setLayoutParams(layoutParams);
        }
        return rootView;
    }

    @Override
    public void onSubmit() {
        // Without a confirm listener, the submit does nothing.
        if (null != confirmListener) {
            confirmListener.onItemConfirmed(selectedIndex, getSelectedItem());
        }
    }
    public interface OnItemSelectListener<T> {
        void onItemSelected(int index, T item);
    }

    public interface OnItemConfirmListener<T> {
        void onItemConfirmed(int index, T item);
    }
}
