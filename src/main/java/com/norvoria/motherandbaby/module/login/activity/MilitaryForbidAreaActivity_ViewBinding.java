/*
 * Connects MilitaryForbidAreaActivity to its layout. The constructor assigns the radio group, the
 * three radio buttons, the domain text and both buttons to the activity's fields, and routes
 * clicks on the two buttons to its onClick. unbind nulls those fields and detaches the two
 * listeners; calling it again throws.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class MilitaryForbidAreaActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a null value marks the binding as already released.
     */
    private MilitaryForbidAreaActivity target;

    /**
     * Kept so that unbind can remove the listeners installed on the OK and Cancel buttons.
     */
    private View viewBtnOk;
    private View viewBtnCancel;

    @UiThread
    public MilitaryForbidAreaActivity_ViewBinding(MilitaryForbidAreaActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has a different type, so
        // the layout must contain all seven views.
        target.rgEnvironment = Utils.findRequiredViewAsType(source, R.id.rgEnvironment, "field 'rgEnvironment'", RadioGroup.class);
        target.mrbRelease = Utils.findRequiredViewAsType(source, R.id.rbRelease, "field 'mrbRelease'", RadioButton.class);
        target.mrbReleaseTest = Utils.findRequiredViewAsType(source, R.id.rbReleaseTest, "field 'mrbReleaseTest'", RadioButton.class);
        target.mrbTest = Utils.findRequiredViewAsType(source, R.id.rbTest, "field 'mrbTest'", RadioButton.class);
        target.tvServerDomain = Utils.findRequiredViewAsType(source, R.id.tvServerDomain, "field 'tvServerDomain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        viewBtnOk = view;
        // Both buttons share one callback, onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy and nulling this.target before clearing the fields makes a repeated
        // unbind throw rather than run a second time.
        MilitaryForbidAreaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgEnvironment = null;
        target.mrbRelease = null;
        target.mrbReleaseTest = null;
        target.mrbTest = null;
        target.tvServerDomain = null;
        target.btnOk = null;
        target.btnCancel = null;

        // The listeners capture target, so detaching them stops the buttons from keeping the
        // activity reachable.
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
