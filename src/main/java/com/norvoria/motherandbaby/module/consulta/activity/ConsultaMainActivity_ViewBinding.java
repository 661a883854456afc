/*
 * Connects a ConsultaMainActivity to its layout. The tab strip and pager are looked up and stored
 * in the activity's fields. The back and search views get listeners that forward clicks to
 * OnClick. Both clickable views are kept here so unbind can detach them. unbind works once, and a
 * second call throws.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class ConsultaMainActivity_ViewBinding implements Unbinder {
    private ConsultaMainActivity target;
    private View backView;
    private View searchView;

    @UiThread
    public ConsultaMainActivity_ViewBinding(final ConsultaMainActivity target, View source) {
        this.target = target;

        View view;
        target.tab_consulta_sort = Utils.findRequiredViewAsType(source, R.id.tab_consulta_sort, "field 'tab_consulta_sort'", SlidingTabLayout.class);
        target.vp_consult_content = Utils.findRequiredViewAsType(source, R.id.vp_consult_content, "field 'vp_consult_content'", ViewPager.class);
        // Bound only for the click, with no field. A missing id throws, and the quoted text names
        // the method.
        view = Utils.findRequiredView(source, R.id.img_consulta_back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_consulta_search, "method 'OnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultaMainActivity target = this.target;
        // Guards against unbinding twice, since the listener references below are cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_consulta_sort = null;
        target.vp_consult_content = null;

        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
