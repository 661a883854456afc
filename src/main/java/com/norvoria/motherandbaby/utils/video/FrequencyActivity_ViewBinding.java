/*
 * Connects a FrequencyActivity's fields to the views of an inflated layout and sends clicks on
 * five views to the activity's single onClick method. The constructor looks up each view by id
 * under source, stores it in the matching activity field and, for clickable views, keeps its own
 * reference and attaches a listener. unbind undoes this by clearing the activity's fields,
 * removing every listener and dropping the kept views. Build it once after the layout exists and
 * call unbind at most once.
 */
package com.norvoria.motherandbaby.utils.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class FrequencyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that the bindings
     * were already cleared.
     */
    private FrequencyActivity target;

    /**
     * The clickable views are kept here only so unbind can detach their listeners later.
     */
    private View viewSwitchDevice;

    private View viewExitDevice;

    private View viewVideoStart;

    /**
     * The jump-data and pop-show views have no activity field, so this reference and viewPopShow
     * are the only handles to them.
     */
    private View viewJumpData;

    private View viewPopShow;

    @UiThread
    public FrequencyActivity_ViewBinding(final FrequencyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class, so layout ids and field types must stay in step.
        target.ll_tp_show_view = Utils.findRequiredViewAsType(source, R.id.ll_tp_show_view, "field 'll_tp_show_view'", LinearLayout.class);
        target.tv_tp_name = Utils.findRequiredViewAsType(source, R.id.tv_tp_name, "field 'tv_tp_name'", TextView.class);
        // The description names both the field and the method, so a lookup failure reports every
        // reason this view is required.
        view = Utils.findRequiredView(source, R.id.tv_switch_device, "field 'tv_switch_device' and method 'onClick'");
        target.tv_switch_device = Utils.castView(view, R.id.tv_switch_device, "field 'tv_switch_device'", TextView.class);
        viewSwitchDevice = view;
        // Every listener forwards to the same target.onClick, so that method has to tell the views
        // apart by id; the debouncing base class drops repeat clicks that arrive before it
        // re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the final constructor parameter, not the field, so clearing this.target in
                // unbind does not change where this listener sends clicks.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_device, "field 'tv_exit_device' and method 'onClick'");
        target.tv_exit_device = Utils.castView(view, R.id.tv_exit_device, "field 'tv_exit_device'", TextView.class);
        viewExitDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_start, "field 'video_start' and method 'onClick'");
        target.video_start = Utils.castView(view, R.id.video_start, "field 'video_start'", ImageView.class);
        viewVideoStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.video_current = Utils.findRequiredViewAsType(source, R.id.video_current, "field 'video_current'", TextView.class);
        target.video_progress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'video_progress'", SeekBar.class);
        target.video_total = Utils.findRequiredViewAsType(source, R.id.video_total, "field 'video_total'", TextView.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        target.rl_device_data = Utils.findRequiredViewAsType(source, R.id.rl_device_data, "field 'rl_device_data'", RelativeLayout.class);
        target.tv_tp_state = Utils.findRequiredViewAsType(source, R.id.tv_tp_state, "field 'tv_tp_state'", TextView.class);
        target.lv_show_device = Utils.findRequiredViewAsType(source, R.id.lv_show_device, "field 'lv_show_device'", ListView.class);
        target.smf_device_data = Utils.findRequiredViewAsType(source, R.id.smf_device_data, "field 'smf_device_data'", SmartRefreshLayout.class);
        // Only a listener is attached here; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_tp_jump_data, "method 'onClick'");
        viewJumpData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_pop_show, "method 'onClick'");
        viewPopShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be marked as cleared before the activity's view
        // fields are nulled.
        FrequencyActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the activity holds no references to the bound views.
        target.ll_tp_show_view = null;
        target.tv_tp_name = null;
        target.tv_switch_device = null;
        target.tv_exit_device = null;
        target.video_start = null;
        target.video_current = null;
        target.video_progress = null;
        target.video_total = null;
        target.layout_bottom = null;
        target.rl_device_data = null;
        target.tv_tp_state = null;
        target.lv_show_device = null;
        target.smf_device_data = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the anonymous listener and, through it, the activity.
        viewSwitchDevice.setOnClickListener(null);
        viewSwitchDevice = null;
        viewExitDevice.setOnClickListener(null);
        viewExitDevice = null;
        viewVideoStart.setOnClickListener(null);
        viewVideoStart = null;
        viewJumpData.setOnClickListener(null);
        viewJumpData = null;
        viewPopShow.setOnClickListener(null);
        viewPopShow = null;
    }
}
