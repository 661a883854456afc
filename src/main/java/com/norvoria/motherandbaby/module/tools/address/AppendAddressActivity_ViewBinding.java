/*
 * Connects the address form's views to the activity's fields and routes clicks on three of them to
 * the activity's OnClick. The constructor looks up every view and attaches the listeners. unbind
 * later clears the fields and listeners and may run only once per binding.
 */
package com.norvoria.motherandbaby.module.tools.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class AppendAddressActivity_ViewBinding implements Unbinder {
    private AppendAddressActivity target;
    /**
     * The three clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View defaultView;
    private View localView;
    private View regionView;

    @UiThread
    public AppendAddressActivity_ViewBinding(final AppendAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing from the layout or the view has the
        // wrong type, and the quoted text names the field in that error.
        target.ntb_apend_address = Utils.findRequiredViewAsType(source, R.id.ntb_apend_address, "field 'ntb_apend_address'", NormalTitleBar.class);
        target.ed_address_username = Utils.findRequiredViewAsType(source, R.id.ed_address_username, "field 'ed_address_username'", EditText.class);
        target.ed_address_phone = Utils.findRequiredViewAsType(source, R.id.ed_address_phone, "field 'ed_address_phone'", EditText.class);
        // Region text and default toggle are both stored in a field and given a click listener, so
        // they are looked up first and then cast.
        view = Utils.findRequiredView(source, R.id.tv_address_region, "field 'tv_address_region' and method 'OnClick'");
        target.tv_address_region = Utils.castView(view, R.id.tv_address_region, "field 'tv_address_region'", TextView.class);
        regionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.ed_detailed_address = Utils.findRequiredViewAsType(source, R.id.ed_detailed_address, "field 'ed_detailed_address'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_address_default, "field 'img_address_default' and method 'OnClick'");
        target.img_address_default = Utils.castView(view, R.id.img_address_default, "field 'img_address_default'", ImageView.class);
        defaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The location icon has no field in the activity; it is bound only to forward clicks to
        // OnClick.
        view = Utils.findRequiredView(source, R.id.img_address_local, "method 'OnClick'");
        localView = view;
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
        AppendAddressActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_apend_address = null;
        target.ed_address_username = null;
        target.ed_address_phone = null;
        target.tv_address_region = null;
        target.ed_detailed_address = null;
        target.img_address_default = null;

        // Listeners are removed so the views stop pointing back at the activity after unbinding.
        defaultView.setOnClickListener(null);
        defaultView = null;
        regionView.setOnClickListener(null);
        regionView = null;
        localView.setOnClickListener(null);
        localView = null;
    }
}
