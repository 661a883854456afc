/*
 * Connects five ImageViews in the inflated layout to a MilkMain2Controler and later disconnects
 * them. The constructor finds each view by id, stores it as an ImageView in the matching field of
 * the target, and keeps the raw view in a private field. It then attaches a debouncing click
 * listener that forwards every click to the target's OnClick. unbind undoes all of this and can
 * succeed only once per binding object.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

/**
 * MilkMain2Controler 的 ViewBinding 类
 */
public class MilkMain2Controler_ViewBinding implements Unbinder {
    /**
     * The target doubles as the "still bound" marker: unbind sets it to null, and a later unbind
     * call then fails its check.
     */
    private MilkMain2Controler target;

    /**
     * The raw views are kept here so unbind can detach their listeners without finding the views
     * again.
     */
    private View view21;
    private View view22;
    private View view23;
    private View view24;
    private View view25;

    @UiThread
    public MilkMain2Controler_ViewBinding(final MilkMain2Controler target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the layout has no view with this id.
        // The description string names the field and method so that error points at the right
        // binding.
        view = Utils.findRequiredView(source, R.id.img_milk_controler_21, "field 'img_milk_controler_21' and method 'OnClick'");
        // castView fails if the view found is not an ImageView, so the layout type and the field
        // type must agree.
        target.img_milk_controler_21 = Utils.castView(view, R.id.img_milk_controler_21, "field 'img_milk_controler_21'", ImageView.class);
        view21 = view;
        // The anonymous listener captures target, so the controller stays reachable from the view
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_milk_controler_22, "field 'img_milk_controler_22' and method 'OnClick'");
        target.img_milk_controler_22 = Utils.castView(view, R.id.img_milk_controler_22, "field 'img_milk_controler_22'", ImageView.class);
        view22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_milk_controler_23, "field 'img_milk_controler_23' and method 'OnClick'");
        target.img_milk_controler_23 = Utils.castView(view, R.id.img_milk_controler_23, "field 'img_milk_controler_23'", ImageView.class);
        view23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_milk_controler_24, "field 'img_milk_controler_24' and method 'OnClick'");
        target.img_milk_controler_24 = Utils.castView(view, R.id.img_milk_controler_24, "field 'img_milk_controler_24'", ImageView.class);
        view24 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_milk_controler_25, "field 'img_milk_controler_25' and method 'OnClick'");
        target.img_milk_controler_25 = Utils.castView(view, R.id.img_milk_controler_25, "field 'img_milk_controler_25'", ImageView.class);
        view25 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MilkMain2Controler target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before anything else, so a second unbind call stops at the check
        // above instead of clearing again.
        this.target = null;

        target.img_milk_controler_21 = null;
        target.img_milk_controler_22 = null;
        target.img_milk_controler_23 = null;
        target.img_milk_controler_24 = null;
        target.img_milk_controler_25 = null;

        // Detaching each listener drops the view's reference to the target captured by its
        // anonymous class.
        view21.setOnClickListener(null);
        view21 = null;
        view22.setOnClickListener(null);
        view22 = null;
        view23.setOnClickListener(null);
        view23 = null;
        view24.setOnClickListener(null);
        view24 = null;
        view25.setOnClickListener(null);
        view25 = null;
    }
}
