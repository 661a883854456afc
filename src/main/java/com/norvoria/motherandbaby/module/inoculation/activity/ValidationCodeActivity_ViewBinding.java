/*
 * Binds the title bar, code input and submit text view of the invitation-code screen into the
 * activity. It also sends clicks on the submit view to the activity's OnClick through a debounced
 * listener. unbind clears those fields and removes the listener, and may run only once.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * @description 验证码输入界面
 */
public class ValidationCodeActivity_ViewBinding implements Unbinder {
    private ValidationCodeActivity target;

    /**
     * Holds the submit view separately so unbind can still remove its listener after tvValidation
     * has been set to null.
     */
    private View validationLayoutView;

    @UiThread
    public ValidationCodeActivity_ViewBinding(final ValidationCodeActivity target, View source) {
        this.target = target;

        target.ntbInputCode = Utils.findRequiredViewAsType(source, R.id.ntb_input_code, "field 'ntbInputCode'", NormalTitleBar.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
        // Looked up once and used both as the typed TextView field and as the view that receives
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_validation, "field 'tvValidation' and method 'OnClick'");
        target.tvValidation = Utils.castView(view, R.id.tv_validation, "field 'tvValidation'", TextView.class);
        validationLayoutView = view;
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
        ValidationCodeActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntbInputCode = null;
        target.etInputCode = null;
        target.tvValidation = null;

        // Removing the listener drops its reference to the activity.
        validationLayoutView.setOnClickListener(null);
        validationLayoutView = null;
    }
}
