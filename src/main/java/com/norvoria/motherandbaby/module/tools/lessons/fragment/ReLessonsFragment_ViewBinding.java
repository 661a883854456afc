/*
 * Looks up the three LessonsAcrossLayout slots by id and assigns them to the fragment's fields,
 * failing if any id is absent from the source view. unbind nulls those fields and the stored
 * target, and a second call throws because target is already null.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.lessons.view.LessonsAcrossLayout;

public class ReLessonsFragment_ViewBinding implements Unbinder {

    private ReLessonsFragment target;


    @UiThread
    public ReLessonsFragment_ViewBinding(ReLessonsFragment target, View source) {
        this.target = target;

        // Each lookup also checks the view's type against LessonsAcrossLayout, and the quoted
        // field name appears in the error when a check fails.
        target.lal_re_one_data = Utils.findRequiredViewAsType(source, R.id.lal_re_one_data, "field 'lal_re_one_data'", LessonsAcrossLayout.class);
        target.lal_re_two_data = Utils.findRequiredViewAsType(source, R.id.lal_re_two_data, "field 'lal_re_two_data'", LessonsAcrossLayout.class);
        target.lal_re_three_data = Utils.findRequiredViewAsType(source, R.id.lal_re_three_data, "field 'lal_re_three_data'", LessonsAcrossLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReLessonsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind hits the null check above.
        this.target = null;

        target.lal_re_one_data = null;
        target.lal_re_two_data = null;
        target.lal_re_three_data = null;

    }
}
