/*
 * Binds the title bar and countdown label of XhxnGiftStateActivity from its layout and clears them
 * again in unbind. Both lookups throw if the id is missing or the view has another type. unbind
 * throws if called twice, because target is null after the first call. No click listeners are
 * attached.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class XhxnGiftStateActivity_ViewBinding implements Unbinder {

    private XhxnGiftStateActivity target;

    @UiThread
    public XhxnGiftStateActivity_ViewBinding(XhxnGiftStateActivity target, View source) {
        this.target = target;

        target.ntb_xhxn_gift_state = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_gift_state, "field 'ntb_xhxn_gift_state'", NormalTitleBar.class);
        target.tv_gft_state_show_time = Utils.findRequiredViewAsType(source, R.id.tv_gft_state_show_time, "field 'tv_gft_state_show_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XhxnGiftStateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_xhxn_gift_state = null;
        target.tv_gft_state_show_time = null;
    }
}
