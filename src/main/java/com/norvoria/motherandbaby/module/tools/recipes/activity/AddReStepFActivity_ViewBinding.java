/*
 * Binds AddReStepFActivity's four annotated view fields to views looked up by id in source, and
 * sends clicks on the cover image to onClickView. findRequiredView throws when an id is absent, so
 * the layout must contain all four views. unbind undoes this once: it nulls the fields and
 * detaches the listener, and a second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.norvoria.motherandbaby.R;

public class AddReStepFActivity_ViewBinding implements Unbinder {
    private AddReStepFActivity target;

    /**
     * Kept so unbind can remove the click listener from the cover view after the target's field
     * has been cleared.
     */
    private View coverView;

    @UiThread
    public AddReStepFActivity_ViewBinding(final AddReStepFActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_recipes_add_step_f = Utils.findRequiredViewAsType(source, R.id.ntb_recipes_add_step_f, "field 'ntb_recipes_add_step_f'", NormalTitleBar.class);
        view = Utils.findRequiredView(source, R.id.img_recipes_add_cover, "field 'img_recipes_add_cover' and method 'onClickView'");
        target.img_recipes_add_cover = Utils.castView(view, R.id.img_recipes_add_cover, "field 'img_recipes_add_cover'", RoundedConnerImageView.class);
        coverView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.edt_recipes_add_name = Utils.findRequiredViewAsType(source, R.id.edt_recipes_add_name, "field 'edt_recipes_add_name'", EditText.class);
        target.edt_recipes_add_introduce = Utils.findRequiredViewAsType(source, R.id.edt_recipes_add_introduce, "field 'edt_recipes_add_introduce'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddReStepFActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_recipes_add_step_f = null;
        target.img_recipes_add_cover = null;
        target.edt_recipes_add_name = null;
        target.edt_recipes_add_introduce = null;

        // The listener captures target, so it is detached here to release the activity.
        coverView.setOnClickListener(null);
        coverView = null;

    }
}
