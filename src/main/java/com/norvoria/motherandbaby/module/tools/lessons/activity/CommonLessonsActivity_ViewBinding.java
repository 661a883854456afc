/*
 * Looks up the title bar of a CommonLessonsActivity in a root view and assigns it to the
 * activity's field; unbind clears the field and may be called only once.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class CommonLessonsActivity_ViewBinding implements Unbinder {
    private CommonLessonsActivity target;

    @UiThread
    public CommonLessonsActivity_ViewBinding(CommonLessonsActivity target, View source) {
        this.target = target;

        target.ntb_common_lessons = Utils.findRequiredViewAsType(source, R.id.ntb_common_lessons, "field 'ntb_common_lessons'", NormalTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonLessonsActivity target = this.target;
        // Reached when unbind is called a second time on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_common_lessons = null;
    }
}
