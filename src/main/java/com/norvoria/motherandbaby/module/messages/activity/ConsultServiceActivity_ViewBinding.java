/*
 * Connects ConsultServiceActivity's three view fields to the views in its layout and releases them
 * again. The constructor looks each view up by id through ButterKnife's Utils, which fails with an
 * error naming the field when a view is missing or of the wrong type.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ConsultServiceActivity_ViewBinding implements Unbinder {
    private ConsultServiceActivity target;

    @UiThread
    public ConsultServiceActivity_ViewBinding(ConsultServiceActivity target, View source) {
        this.target = target;

        target.ntb_messages = Utils.findRequiredViewAsType(source, R.id.ntb_messages, "field 'ntb_messages'", NormalTitleBar.class);
        target.srl_messages = Utils.findRequiredViewAsType(source, R.id.srl_messages, "field 'srl_messages'", SmartRefreshLayout.class);
        target.rv_messages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rv_messages'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultServiceActivity target = this.target;
        // unbind works only once: the target is cleared right after this check, so a second call
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_messages = null;
        target.srl_messages = null;
        target.rv_messages = null;
    }
}
