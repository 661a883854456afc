/*
 * Binds the picker activity's views from its layout into its fields and routes taps on the back,
 * complete, dim layer and title views to its OnClick through debouncing listeners. unbind undoes
 * this once, clearing the fields and listeners, and throws if called again.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class ImgUploadActivity_ViewBinding implements Unbinder {
    private ImgUploadActivity target;

    /**
     * The clickable views are also kept here so unbind can remove their listeners after the
     * activity's fields have been nulled.
     */
    private View backGridView;

    private View completeView;

    private View titleView;

    private View layerView;

    @UiThread
    public ImgUploadActivity_ViewBinding(final ImgUploadActivity target, View source) {
        this.target = target;

        View view;
        // The text names the field and method for the error raised when the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.rl_back_grid, "field 'rl_back_grid' and method 'OnClick'");
        target.rl_back_grid = Utils.castView(view, R.id.rl_back_grid, "field 'rl_back_grid'", RelativeLayout.class);
        backGridView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'OnClick'");
        target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_layer, "field 'view_layer' and method 'OnClick'");
        // The dim layer is bound as a plain View, so no cast is needed.
        target.view_layer = view;
        layerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'OnClick'");
        target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // These three views are bound as fields only and get no click listener.
        target.recycler_image = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_image'", RecyclerView.class);
        target.recycler_dir = Utils.findRequiredViewAsType(source, R.id.recycler_dir, "field 'recycler_dir'", RecyclerView.class);
        target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgUploadActivity target = this.target;
        // A second call fails here, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back_grid = null;
        target.tv_complete = null;
        target.view_layer = null;
        target.tv_title = null;
        target.recycler_image = null;
        target.recycler_dir = null;
        target.title_rl = null;

        // Listeners are removed through the saved views, since the activity's fields were already
        // set to null above.
        backGridView.setOnClickListener(null);
        backGridView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        layerView.setOnClickListener(null);
        layerView = null;
        titleView.setOnClickListener(null);
        titleView = null;

    }
}
