/*
 * Assigns six views of a NayDoMainActivity from a source view and sends clicks on the search
 * button to the activity's OnClick through a debouncing listener. unbind clears the target and
 * every bound field, detaches that listener, and throws IllegalStateException if the binding was
 * already cleared.
 */
package com.norvoria.motherandbaby.module.tools.naydo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class NayDoMainActivity_ViewBinding implements Unbinder {
    private NayDoMainActivity target;

    /**
     * The search button is kept only so unbind can remove its listener; the activity has no field
     * for it.
     */
    private View viewSearch;

    @UiThread
    public NayDoMainActivity_ViewBinding(final NayDoMainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class, so all six activity fields are non-null once construction finishes.
        target.ntb_naydo_main = Utils.findRequiredViewAsType(source, R.id.ntb_naydo_main, "field 'ntb_naydo_main'", NormalTitleBar.class);
        target.nogv_naydo_popular = Utils.findRequiredViewAsType(source, R.id.nogv_naydo_popular, "field 'nogv_naydo_popular'", NoScrollGridView.class);
        target.tv_recommond_naydo = Utils.findRequiredViewAsType(source, R.id.tv_recommond_naydo, "field 'tv_recommond_naydo'", TextView.class);
        target.nolv_naydo_recommond = Utils.findRequiredViewAsType(source, R.id.nolv_naydo_recommond, "field 'nolv_naydo_recommond'", NoScrollListview.class);
        target.srl_naydo_layout = Utils.findRequiredViewAsType(source, R.id.srl_naydo_layout, "field 'srl_naydo_layout'", SmartRefreshLayout.class);
        target.ed_naydo_search = Utils.findRequiredViewAsType(source, R.id.ed_naydo_search, "field 'ed_naydo_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_naydo_search, "method 'OnClick'");
        viewSearch = view;
        // This debouncing stacks with the ClickThrottle check inside OnClick, and a tap must pass
        // both to start a search.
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
        NayDoMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_naydo_main = null;
        target.nogv_naydo_popular = null;
        target.tv_recommond_naydo = null;
        target.nolv_naydo_recommond = null;
        target.srl_naydo_layout = null;
        target.ed_naydo_search = null;

        // Removing the listener drops its reference to the activity, along with the field
        // references cleared above.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
