/*
 * Assigns the title bar and drawer layout of a NayDoListActivity from a source view and clears
 * both fields again in unbind, which throws IllegalStateException if called a second time.
 */
package com.norvoria.motherandbaby.module.tools.naydo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class NayDoListActivity_ViewBinding implements Unbinder {
    private NayDoListActivity target;

    @UiThread
    public NayDoListActivity_ViewBinding(NayDoListActivity target, View source) {
        this.target = target;

        // Throws when the views are bound if either id is absent from source or the view has
        // another class.
        target.ntb_naydo_list = Utils.findRequiredViewAsType(source, R.id.ntb_naydo_list, "field 'ntb_naydo_list'", NormalTitleBar.class);
        target.drawer_layout_naydo = Utils.findRequiredViewAsType(source, R.id.drawer_layout_naydo, "field 'drawer_layout_naydo'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NayDoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_naydo_list = null;
        target.drawer_layout_naydo = null;
    }
}
