/*
 * Binds VaccineMainActivity's layout views to its fields and routes the three clickable views to
 * its onclick. The constructor looks up each required view, stores it on the activity, and keeps a
 * reference to every view that has a click listener. unbind reverses this and can run only once.
 */
package com.norvoria.motherandbaby.module.tools.vaccine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class VaccineMainActivity_ViewBinding implements Unbinder {
    private VaccineMainActivity target;

    private View viewVaccineRight;
    private View viewChangeBaby;
    private View viewVaccineBack;

    @UiThread
    public VaccineMainActivity_ViewBinding(final VaccineMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout,
        // so a layout change that drops one of these views fails at binding time.
        target.tv_vaccine_title = Utils.findRequiredViewAsType(source, R.id.tv_vaccine_title, "field 'tv_vaccine_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vaccine_right, "field 'tv_vaccine_right' and method 'onclick'");
        target.tv_vaccine_right = Utils.castView(view, R.id.tv_vaccine_right, "field 'tv_vaccine_right'", TextView.class);
        viewVaccineRight = view;
        // DebouncingOnClickListener drops clicks that follow another too closely, on top of the
        // activity's own ClickThrottle check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_vaccine_change_baby, "field 'img_vaccine_change_baby' and method 'onclick'");
        target.img_vaccine_change_baby = Utils.castView(view, R.id.img_vaccine_change_baby, "field 'img_vaccine_change_baby'", ImageView.class);
        viewChangeBaby = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.srl_vaccine_main = Utils.findRequiredViewAsType(source, R.id.srl_vaccine_main, "field 'srl_vaccine_main'", SmartRefreshLayout.class);
        target.lv_vaccine_main = Utils.findRequiredViewAsType(source, R.id.lv_vaccine_main, "field 'lv_vaccine_main'", ListView.class);
        // The back container is bound only for its click and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.rl_vaccine_back, "method 'onclick'");
        viewVaccineBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VaccineMainActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_vaccine_title = null;
        target.tv_vaccine_right = null;
        target.img_vaccine_change_baby = null;
        target.srl_vaccine_main = null;
        target.lv_vaccine_main = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        viewVaccineRight.setOnClickListener(null);
        viewVaccineRight = null;
        viewChangeBaby.setOnClickListener(null);
        viewChangeBaby = null;
        viewVaccineBack.setOnClickListener(null);
        viewVaccineBack = null;
    }
}
