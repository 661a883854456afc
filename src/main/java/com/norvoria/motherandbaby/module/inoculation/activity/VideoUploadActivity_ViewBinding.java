/*
 * Binds the video picker's title bar and video grid into its activity fields, and clears them
 * again in unbind, which may run only once. No click listeners are attached here, so the activity
 * sets up its own.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class VideoUploadActivity_ViewBinding implements Unbinder {
    private VideoUploadActivity target;

    @UiThread
    public VideoUploadActivity_ViewBinding(VideoUploadActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type.
        target.ntb_video_upload = Utils.findRequiredViewAsType(source, R.id.ntb_video_upload, "field 'ntb_video_upload'", NormalTitleBar.class);
        target.gv_data_video = Utils.findRequiredViewAsType(source, R.id.gv_data_video, "field 'gv_data_video'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoUploadActivity target = this.target;
        // The target is read and cleared first, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_video_upload = null;
        target.gv_data_video = null;
    }
}
