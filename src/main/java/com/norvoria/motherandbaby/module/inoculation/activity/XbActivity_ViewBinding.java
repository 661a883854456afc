package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

/**
 * Binds XbActivity's three view fields to the layout and sends taps on the add-baby row to its
 * OnClick method. The constructor looks up each view by id and fails if one is missing. It keeps
 * the add-baby row so its listener can be removed later, then installs a debouncing listener.
 * unbind clears the fields and that listener once, and throws on any later call.
 */
public class XbActivity_ViewBinding implements Unbinder {
    private XbActivity target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View addBabyView;

    @UiThread
    public XbActivity_ViewBinding(XbActivity target, View source) {
        this.target = target;

        target.ntb_xin_baby = Utils.findRequiredViewAsType(source, R.id.ntb_xin_baby, "field 'ntb_xin_baby'", NormalTitleBar.class);
        target.srl_xin_baby_refresh = Utils.findRequiredViewAsType(source, R.id.srl_xin_baby_refresh, "field 'srl_xin_baby_refresh'", SmartRefreshLayout.class);
        target.rv_xin_baby = Utils.findRequiredViewAsType(source, R.id.rv_xin_baby, "field 'rv_xin_baby'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_add_baby, "method 'OnClick'");
        addBabyView = view;
        // The debouncing listener drops further clicks until the current one has been dispatched,
        // on top of the throttle inside OnClick.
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
        XbActivity target = this.target;
        // Clearing target first makes unbind one-shot; a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_xin_baby = null;
        target.srl_xin_baby_refresh = null;
        target.rv_xin_baby = null;

        addBabyView.setOnClickListener(null);
        addBabyView = null;
    }
}
