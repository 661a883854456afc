/*
 * Connects PreTestInfoFragment to its inflated layout. The constructor fills the three value text
 * fields and tv_next, and routes clicks on tv_next and the three row layouts to the fragment's
 * OnClick. It keeps references to those four clickable views so that unbind can remove their
 * listeners. unbind then nulls both the fragment fields and its own references, and it may be
 * called only once.
 */
package com.norvoria.motherandbaby.module.tools.pretext.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class PreTestInfoFragment_ViewBinding implements Unbinder {
    /**
     * A null target means the bindings are already cleared.
     */
    private PreTestInfoFragment target;
    private View viewNext;
    private View viewBirMine;
    private View viewMineHeight;
    private View viewMineWeight;

    @UiThread
    public PreTestInfoFragment_ViewBinding(final PreTestInfoFragment target, View source) {
        this.target = target;

        View view;
        target.tv_mine_birth = Utils.findRequiredViewAsType(source,
                R.id.tv_mine_birth, "field 'tv_mine_birth'", TextView.class);
        target.tv_mine_height = Utils.findRequiredViewAsType(source,
                R.id.tv_mine_height, "field 'tv_mine_height'", TextView.class);
        target.tv_mine_weight = Utils.findRequiredViewAsType(source,
                R.id.tv_mine_weight, "field 'tv_mine_weight'", TextView.class);
        // tv_next is both a bound field and a click target, so it is found once as a plain View
        // and then cast. The same view object gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'OnClick'");
        // castView throws with the field description if the view is not a TextView.
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bir_mine, "method 'OnClick'");
        viewBirMine = view;
        // The row layouts are click targets only and are not stored in the fragment. Every click
        // still goes through the same OnClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_height, "method 'OnClick'");
        viewMineHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_weight, "method 'OnClick'");
        viewMineWeight = view;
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
        PreTestInfoFragment target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_mine_birth = null;
        target.tv_mine_height = null;
        target.tv_mine_weight = null;
        target.tv_next = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // fragment.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewBirMine.setOnClickListener(null);
        viewBirMine = null;
        viewMineHeight.setOnClickListener(null);
        viewMineHeight = null;
        viewMineWeight.setOnClickListener(null);
        viewMineWeight = null;
    }
}
