/*
 * Builds a padded horizontal row of square text items and appends it to the given container, all
 * within the constructor; no view is kept as a field. Each click passes the item's fixed id and
 * the tapped view to the listener.
 */
package com.norvoria.motherandbaby.view.panel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvoria.motherandbaby.R;

/**
 * 聊天输入框下方的多媒体面板：1 图片、2 拍照、3 位置（showLocation 为 false 时没有位置）。
 * 面板内容加到传入的容器中，点击某一项回调其编号。
 */
public class MediaPickerPanel {

    public interface MediaPickerListener {
        void onPickerItemClick(int itemId, View view);
    }

    public MediaPickerPanel(Context context, ViewGroup container, MediaPickerListener listener, boolean showLocation) {
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.HORIZONTAL);
        items.setGravity(Gravity.CENTER_VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.x20);
        items.setPadding(padding, padding, padding, padding);
        // Ids are fixed here: 1 and 2 always, and 3 only when showLocation is true.
        addItem(context, items, 1, "图片", listener);
        addItem(context, items, 2, "拍照", listener);
        if (showLocation) {
            addItem(context, items, 3, "位置", listener);
        }
        // The row spans the container's width and wraps its height.
        container.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * listener must be non-null, because the click lambda calls it without a check.
     */
    private void addItem(Context context, LinearLayout items, final int itemId, String label, final MediaPickerListener listener) {
        TextView item = new TextView(context);
        item.setText(label);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(context.getResources().getColor(R.color.color_666666));
        // Width and height both use x120, so each item is square, with an x30 gap on its right.
        int size = context.getResources().getDimensionPixelSize(R.dimen.x120);
        item.setBackgroundResource(R.drawable.club_placeholder);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.x30);
        item.setOnClickListener(v -> listener.onPickerItemClick(itemId, v));
        items.addView(item, params);
    }
}
