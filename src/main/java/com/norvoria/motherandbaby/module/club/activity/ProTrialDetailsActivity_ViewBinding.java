/*
 * Binds the five view fields of a ProTrialDetailsActivity from its inflated layout and nulls them
 * on unbind. The fields are the title bar, the content layout and three address text views. Each
 * lookup requires the id to exist with the given class, and the quoted field name is used in the
 * error otherwise. No click handlers are bound here, because the activity attaches its own back
 * listener.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class ProTrialDetailsActivity_ViewBinding implements Unbinder {
    private ProTrialDetailsActivity target;

    @UiThread
    public ProTrialDetailsActivity_ViewBinding(ProTrialDetailsActivity target, View source) {
        this.target = target;

        target.ntb_pro_trial_details = Utils.findRequiredViewAsType(source, R.id.ntb_pro_trial_details, "field 'ntb_pro_trial_details'", NormalTitleBar.class);
        target.ll_pro_trial_details = Utils.findRequiredViewAsType(source, R.id.ll_pro_trial_details, "field 'll_pro_trial_details'", LinearLayout.class);
        target.tv_address_user_name = Utils.findRequiredViewAsType(source, R.id.tv_address_user_name, "field 'tv_address_user_name'", TextView.class);
        target.tv_address_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_user_phone, "field 'tv_address_user_phone'", TextView.class);
        target.tv_address_receiving_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_receiving_detail, "field 'tv_address_receiving_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProTrialDetailsActivity target = this.target;
        // Target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, a later showAddress or other view access in the activity would dereference
        // null fields.
        target.ntb_pro_trial_details = null;
        target.ll_pro_trial_details = null;
        target.tv_address_user_name = null;
        target.tv_address_user_phone = null;
        target.tv_address_receiving_detail = null;
    }
}
