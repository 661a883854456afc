/*
 * Connects the views of a ReHotFragment's layout to its fields and routes taps on the
 * recommendation row to the fragment's OnClick. The constructor looks up each view by id and fails
 * if any is absent from the source view. It also installs a debouncing click listener on the row.
 * unbind reverses this by nulling every bound field and detaching the listener, and it may run
 * only once per binding.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class ReHotFragment_ViewBinding implements Unbinder {

    /**
     * Cleared first in unbind, so a second unbind finds null and throws instead of nulling fields
     * twice.
     */
    private ReHotFragment target;

    /**
     * Kept so unbind can still reach the row and detach its click listener after the fragment's
     * fields have been nulled.
     */
    private View recommendView;

    @UiThread
    public ReHotFragment_ViewBinding(final ReHotFragment target, View source) {
        this.target = target;

        // Each lookup checks that the view exists and has the given type; the quoted field name
        // appears in the error raised when it does not.
        target.img_lessons_pic = Utils.findRequiredViewAsType(source, R.id.img_lessons_pic, "field 'img_lessons_pic'", ImageView.class);
        target.tv_lessons_node = Utils.findRequiredViewAsType(source, R.id.tv_lessons_node, "field 'tv_lessons_node'", TextView.class);
        target.tv_lessons_title = Utils.findRequiredViewAsType(source, R.id.tv_lessons_title, "field 'tv_lessons_title'", TextView.class);
        target.tv_lessons_desc = Utils.findRequiredViewAsType(source, R.id.tv_lessons_desc, "field 'tv_lessons_desc'", TextView.class);
        target.tv_lessons_currency = Utils.findRequiredViewAsType(source, R.id.tv_lessons_currency, "field 'tv_lessons_currency'", TextView.class);
        target.tv_click_rate = Utils.findRequiredViewAsType(source, R.id.tv_click_rate, "field 'tv_click_rate'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.tv_teacher_pic = Utils.findRequiredViewAsType(source, R.id.tv_teacher_pic, "field 'tv_teacher_pic'", ImageView.class);

        // Looked up once and used both as the rl_hot_recommend field and as the click source,
        // which is why the description names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.rl_hot_recommend, "field 'rl_hot_recommend' and method 'OnClick'");
        target.rl_hot_recommend = Utils.castView(view, R.id.rl_hot_recommend, "field 'rl_hot_recommend'", RelativeLayout.class);
        recommendView = view;
        // The debouncing listener forwards each accepted tap to the fragment's OnClick with the
        // tapped view.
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
        ReHotFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.img_lessons_pic = null;
        target.tv_lessons_node = null;
        target.tv_lessons_title = null;
        target.tv_lessons_desc = null;
        target.tv_lessons_currency = null;
        target.tv_click_rate = null;
        target.tv_teacher_name = null;
        target.tv_teacher_pic = null;
        target.rl_hot_recommend = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the row
        // no longer keeps the fragment reachable.
        recommendView.setOnClickListener(null);
        recommendView = null;
    }
}
