/*
 * Binds the views of the logistics details layout to fields of LogisticsDetailsActivity and later
 * releases them. The constructor looks up each view by id under the source view and assigns it to
 * the matching field. unbind drops the stored target first and then nulls the same seven fields. A
 * binding can therefore be unbound only once.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.integral.view.StepView;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
    private LogisticsDetailsActivity target;

    @UiThread
    public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws an IllegalStateException if the id is absent
        // or the view has another type. The quoted string names the field in that error message.
        target.ntb_logistics_details = Utils.findRequiredViewAsType(source, R.id.ntb_logistics_details, "field 'ntb_logistics_details'", NormalTitleBar.class);
        target.rl_self_feeding = Utils.findRequiredViewAsType(source, R.id.rl_self_feeding, "field 'rl_self_feeding'", LinearLayout.class);
        target.tv_self_feeding = Utils.findRequiredViewAsType(source, R.id.tv_self_feeding, "field 'tv_self_feeding'", TextView.class);
        target.tv_self_phone = Utils.findRequiredViewAsType(source, R.id.tv_self_phone, "field 'tv_self_phone'", TextView.class);
        target.tv_logistics_details = Utils.findRequiredViewAsType(source, R.id.tv_logistics_details, "field 'tv_logistics_details'", TextView.class);
        target.sv_logistics_details = Utils.findRequiredViewAsType(source, R.id.sv_logistics_details, "field 'sv_logistics_details'", StepView.class);
        target.ll_logister_data = Utils.findRequiredViewAsType(source, R.id.ll_logister_data, "field 'll_logister_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind call lands here, because the first call set this.target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any later unbind call fails fast instead
        // of clearing views twice.
        this.target = null;
        target.ntb_logistics_details = null;
        target.rl_self_feeding = null;
        target.tv_self_feeding = null;
        target.tv_self_phone = null;
        target.tv_logistics_details = null;
        target.sv_logistics_details = null;
        target.ll_logister_data = null;
    }
}
