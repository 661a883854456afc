package com.norvoria.motherandbaby.view.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;

/**
 * Fills the chat's picture/camera/location panel: item 1 picks pictures, 2 takes a photo, 3 sends
 * a location. The three items fit one page, so there is no page indicator to show.
 */
public class MediaPickerPanel {

    public interface MediaPickerListener {
        void onItemSelected(int id, View view);
    }

    public MediaPickerPanel(Context context, ViewGroup parentView, MediaPickerListener listener, boolean showIndicator) {
        parentView.removeAllViews();
        View panel = LayoutInflater.from(context).inflate(R.layout.layout_media_picker_panel, parentView, true);
        bindItem(panel.findViewById(R.id.tv_picker_picture), 1, listener);
        bindItem(panel.findViewById(R.id.tv_picker_camera), 2, listener);
        bindItem(panel.findViewById(R.id.tv_picker_location), 3, listener);
    }

    private void bindItem(View item, int id, MediaPickerListener listener) {
        item.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                listener.onItemSelected(id, v);
            }
        });
    }
}
