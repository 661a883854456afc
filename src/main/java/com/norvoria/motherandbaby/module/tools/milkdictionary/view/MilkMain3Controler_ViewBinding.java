/*
 * Attaches MilkMain3Controler's five image fields to views found in the inflated layout and
 * forwards their clicks to OnClick. For each id, the constructor looks up the view, casts it into
 * the controller's field, remembers it privately, and sets a debouncing click listener. unbind
 * nulls the controller's fields, detaches every listener and forgets the views. A second unbind
 * throws, because the target reference is cleared first.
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
 * MilkMain3Controler 的 ViewBinding 类
 */
public class MilkMain3Controler_ViewBinding implements Unbinder {
    /**
     * A null value here means the binding has already been released.
     */
    private MilkMain3Controler target;

    /**
     * The views are remembered so their listeners can be removed later without another lookup.
     */
    private View view31;
    private View view32;
    private View view33;
    private View view34;
    private View view35;

    @UiThread
    public MilkMain3Controler_ViewBinding(final MilkMain3Controler target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw IllegalStateException. The message mentions
        // both the field and the OnClick method that depend on it.
        view = Utils.findRequiredView(source, R.id.img_milk_controler_31, "field 'img_milk_controler_31' and method 'OnClick'");
        // The view must be an ImageView; otherwise castView throws.
        target.img_milk_controler_31 = Utils.castView(view, R.id.img_milk_controler_31, "field 'img_milk_controler_31'", ImageView.class);
        view31 = view;
        // The listener holds the final target parameter and forwards each click to OnClick, which
        // applies its own ClickThrottle check after this debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_milk_controler_32, "field 'img_milk_controler_32' and method 'OnClick'");
        target.img_milk_controler_32 = Utils.castView(view, R.id.img_milk_controler_32, "field 'img_milk_controler_32'", ImageView.class);
        view32 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_milk_controler_33, "field 'img_milk_controler_33' and method 'OnClick'");
        target.img_milk_controler_33 = Utils.castView(view, R.id.img_milk_controler_33, "field 'img_milk_controler_33'", ImageView.class);
        view33 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_milk_controler_34, "field 'img_milk_controler_34' and method 'OnClick'");
        target.img_milk_controler_34 = Utils.castView(view, R.id.img_milk_controler_34, "field 'img_milk_controler_34'", ImageView.class);
        view34 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_milk_controler_35, "field 'img_milk_controler_35' and method 'OnClick'");
        target.img_milk_controler_35 = Utils.castView(view, R.id.img_milk_controler_35, "field 'img_milk_controler_35'", ImageView.class);
        view35 = view;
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
        MilkMain3Controler target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first turns any repeated unbind into the IllegalStateException
        // above.
        this.target = null;

        target.img_milk_controler_31 = null;
        target.img_milk_controler_32 = null;
        target.img_milk_controler_33 = null;
        target.img_milk_controler_34 = null;
        target.img_milk_controler_35 = null;

        // With the listeners removed, the views no longer keep the controller alive through the
        // anonymous listener classes.
        view31.setOnClickListener(null);
        view31 = null;
        view32.setOnClickListener(null);
        view32 = null;
        view33.setOnClickListener(null);
        view33 = null;
        view34.setOnClickListener(null);
        view34 = null;
        view35.setOnClickListener(null);
        view35 = null;
    }
}
