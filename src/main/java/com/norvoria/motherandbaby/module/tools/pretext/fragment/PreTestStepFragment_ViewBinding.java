/*
 * Connects a PreTestStepFragment to its layout by finding its title text, options list and next
 * button inside a source view. It also sends clicks on the next button to the fragment's OnClick.
 * The constructor does all lookups and wiring. unbind undoes them once and throws if it is called
 * again.
 */
package com.norvoria.motherandbaby.module.tools.pretext.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class PreTestStepFragment_ViewBinding implements Unbinder {
    private PreTestStepFragment target;

    /**
     * Keeps the next button so that unbind can still detach its listener after the fragment's
     * tv_next field has been cleared.
     */
    private View nextView;

    @UiThread
    public PreTestStepFragment_ViewBinding(final PreTestStepFragment target, View source) {
        this.target = target;

        View view;
        target.tv_pretest_step2_title = Utils.findRequiredViewAsType(source, R.id.tv_pretest_step2_title, "field 'tv_pretest_step2_title'", TextView.class);
        target.rv_pretest_step2_options = Utils.findRequiredViewAsType(source, R.id.rv_pretest_step2_options, "field 'rv_pretest_step2_options'", RecyclerView.class);
        // Finds the view without casting yet, because the same view is both stored in the field
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        nextView = view;
        // The butterknife debouncing listener suppresses rapid repeat taps, so a quick double tap
        // reaches OnClick only once.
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
        PreTestStepFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of clearing
        // anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_pretest_step2_title = null;
        target.rv_pretest_step2_options = null;
        target.tv_next = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
