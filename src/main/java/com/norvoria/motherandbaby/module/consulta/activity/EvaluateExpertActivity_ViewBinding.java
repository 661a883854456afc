/*
 * Binds the evaluation screen's seven views to the activity's fields by id and routes taps on the
 * submit image to the activity's OnClick. Every lookup is required and type-checked, so a layout
 * missing one of these ids fails during binding. unbind can run only once: it nulls the fields and
 * the submit listener, and a second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.EvaluateStarView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * 评价专家界面
 */
public class EvaluateExpertActivity_ViewBinding implements Unbinder {
    private EvaluateExpertActivity target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View imgSubEvaluateView;

    @UiThread
    public EvaluateExpertActivity_ViewBinding(final EvaluateExpertActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_evaluate_expert = Utils.findRequiredViewAsType(source, R.id.ntb_evaluate_expert, "field 'ntb_evaluate_expert'", NormalTitleBar.class);
        target.img_expert_pic = Utils.findRequiredViewAsType(source, R.id.img_expert_pic, "field 'img_expert_pic'", ImageView.class);
        target.tv_expert_name = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tv_expert_name'", TextView.class);
        target.tv_expert_department = Utils.findRequiredViewAsType(source, R.id.tv_expert_department, "field 'tv_expert_department'", TextView.class);
        target.esv_evaluate_expert = Utils.findRequiredViewAsType(source, R.id.esv_evaluate_expert, "field 'esv_evaluate_expert'", EvaluateStarView.class);
        target.et_evaluate_content = Utils.findRequiredViewAsType(source, R.id.et_evaluate_content, "field 'et_evaluate_content'", EditText.class);
        target.sv_evaluate_data_show = Utils.findRequiredViewAsType(source, R.id.sv_evaluate_data_show, "field 'sv_evaluate_data_show'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.img_sub_evaluate, "method 'OnClick'");
        imgSubEvaluateView = view;
        // The debouncing listener drops a click arriving in the same main-thread pass as one just
        // handled. OnClick then applies ClickThrottle as well.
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
        EvaluateExpertActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_evaluate_expert = null;
        target.img_expert_pic = null;
        target.tv_expert_name = null;
        target.tv_expert_department = null;
        target.esv_evaluate_expert = null;
        target.et_evaluate_content = null;
        target.sv_evaluate_data_show = null;

        // Removing the listener ends the anonymous class's hold on the activity it captured.
        imgSubEvaluateView.setOnClickListener(null);
        imgSubEvaluateView = null;
    }
}
