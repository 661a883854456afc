package com.norvoria.motherandbaby.module.tools.bbx.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

/**
 * Looks up the title bar, tab strip and pager by id and stores them in the activity's fields.
 * unbind clears them and throws if run twice. No click listeners are set.
 */
public class MoreToolsActivity_ViewBinding implements Unbinder {
    private MoreToolsActivity target;

    @UiThread
    public MoreToolsActivity_ViewBinding(MoreToolsActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view is not of the given
        // type.
        target.ntb_more_tools = Utils.findRequiredViewAsType(source, R.id.ntb_more_tools, "field 'ntb_more_tools'", NormalTitleBar.class);
        target.tab_more_tools = Utils.findRequiredViewAsType(source, R.id.tab_more_tools, "field 'tab_more_tools'", SlidingTabLayout.class);
        target.vp_more_tools = Utils.findRequiredViewAsType(source, R.id.vp_more_tools, "field 'vp_more_tools'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreToolsActivity target = this.target;
        // target is cleared before the fields, so the null check stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_more_tools = null;
        target.tab_more_tools = null;
        target.vp_more_tools = null;
    }
}
