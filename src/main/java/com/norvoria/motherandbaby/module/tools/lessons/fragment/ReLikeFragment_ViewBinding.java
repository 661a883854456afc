/*
 * Wires the four LessonsGridLayout slots of a ReLikeFragment to its fields and forwards taps on
 * ll_another_batch to the fragment's OnClick. The batch button has no field, and only its listener
 * is bound. anotherBatchView keeps that view so unbind can detach the listener. unbind nulls the
 * slot fields and can run once per binding.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.lessons.view.LessonsGridLayout;

public class ReLikeFragment_ViewBinding implements Unbinder {

    private ReLikeFragment target;

    /**
     * The only reference to the batch button, since the fragment has no field for it.
     */
    private View anotherBatchView;

    @UiThread
    public ReLikeFragment_ViewBinding(final ReLikeFragment target, View source) {
        this.target = target;

        target.lgl_like_one_data = Utils.findRequiredViewAsType(source, R.id.lgl_like_one_data, "field 'lgl_like_one_data'", LessonsGridLayout.class);
        target.lgl_like_two_data = Utils.findRequiredViewAsType(source, R.id.lgl_like_two_data, "field 'lgl_like_two_data'", LessonsGridLayout.class);
        target.lgl_like_three_data = Utils.findRequiredViewAsType(source, R.id.lgl_like_three_data, "field 'lgl_like_three_data'", LessonsGridLayout.class);
        target.lgl_like_four_data = Utils.findRequiredViewAsType(source, R.id.lgl_like_four_data, "field 'lgl_like_four_data'", LessonsGridLayout.class);

        // Required even though no field holds it; a layout lacking ll_another_batch fails here
        // with a message naming the OnClick method.
        View view = Utils.findRequiredView(source, R.id.ll_another_batch, "method 'OnClick'");
        anotherBatchView = view;
        // The anonymous listener captures the final target parameter, not the field, so it keeps
        // calling the fragment until it is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReLikeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind hits the null check and throws.
        this.target = null;

        target.lgl_like_one_data = null;
        target.lgl_like_two_data = null;
        target.lgl_like_three_data = null;
        target.lgl_like_four_data = null;

        // Detaching the listener releases the fragment captured by the anonymous class.
        anotherBatchView.setOnClickListener(null);
        anotherBatchView = null;
    }
}
