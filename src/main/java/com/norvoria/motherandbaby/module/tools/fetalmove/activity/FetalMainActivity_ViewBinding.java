/*
 * Connects FetalMainActivity's bound fields and its onClick method to the views of its layout. The
 * constructor looks up each id in the source view, casts it to the field's type and assigns it
 * into the activity. For the six clickable ids it also attaches a DebouncingOnClickListener that
 * forwards the click to target.onClick. unbind reverses this: it nulls the activity's fields and
 * detaches the listeners, and it can succeed only once.
 */
package com.norvoria.motherandbaby.module.tools.fetalmove.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.TabRadioView;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.fetalmove.util.FetalMoveProgressBar;
import com.norvoria.motherandbaby.view.FlipLayout;

public class FetalMainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a second unbind is detected.
     */
    private FetalMainActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. Two of them, the
     * help and all-records views, have no field in the activity.
     */
    private View viewRlFetalBack;
    private View viewFetalMoveView;
    private View viewTvFetalHelperClick;
    private View viewRlFetalBaby;
    private View viewTvCancalFetalData;
    private View viewTvFetalRight;

    /**
     * Must run on the UI thread. Each required lookup throws if the layout lacks the id, and its
     * description string names the field or method in the error.
     */
    @UiThread
    public FetalMainActivity_ViewBinding(final FetalMainActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found and then cast in two steps, so the same View object is stored
        // in the field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.rl_fetal_back, "field 'rl_fetal_back' and method 'onClick'");
        target.rl_fetal_back = Utils.castView(view, R.id.rl_fetal_back, "field 'rl_fetal_back'", RelativeLayout.class);
        viewRlFetalBack = view;
        // The debouncing listener passes the clicked view to onClick, which switches on the view
        // id. Because the listener captures target, it holds the activity until it is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call.
        target.img_fetal_back = Utils.findRequiredViewAsType(source, R.id.img_fetal_back, "field 'img_fetal_back'", ImageView.class);
        target.tv_back_data = Utils.findRequiredViewAsType(source, R.id.tv_back_data, "field 'tv_back_data'", TextView.class);
        target.tv_head_fetal_data = Utils.findRequiredViewAsType(source, R.id.tv_head_fetal_data, "field 'tv_head_fetal_data'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancal_fetal_data, "field 'tv_cancal_fetal_data' and method 'onClick'");
        target.tv_cancal_fetal_data = Utils.castView(view, R.id.tv_cancal_fetal_data, "field 'tv_cancal_fetal_data'", TextView.class);
        viewTvCancalFetalData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fetal_move_view, "field 'fetal_move_view' and method 'onClick'");
        target.fetal_move_view = Utils.castView(view, R.id.fetal_move_view, "field 'fetal_move_view'", FetalMoveProgressBar.class);
        viewFetalMoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fetal_baby, "field 'rl_fetal_baby' and method 'onClick'");
        target.rl_fetal_baby = Utils.castView(view, R.id.rl_fetal_baby, "field 'rl_fetal_baby'", TabRadioView.class);
        viewRlFetalBaby = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_fetal_count = Utils.findRequiredViewAsType(source, R.id.rl_fetal_count, "field 'rl_fetal_count'", RelativeLayout.class);
        target.tv_count_fetal_data = Utils.findRequiredViewAsType(source, R.id.tv_count_fetal_data, "field 'tv_count_fetal_data'", FlipLayout.class);
        target.tv_fetal_useful = Utils.findRequiredViewAsType(source, R.id.tv_fetal_useful, "field 'tv_fetal_useful'", TextView.class);
        target.tv_fetal_times = Utils.findRequiredViewAsType(source, R.id.tv_fetal_times, "field 'tv_fetal_times'", TextView.class);
        target.tv_fetal_click_count = Utils.findRequiredViewAsType(source, R.id.tv_fetal_click_count, "field 'tv_fetal_click_count'", TextView.class);
        target.tv_no_fetal_data = Utils.findRequiredViewAsType(source, R.id.tv_no_fetal_data, "field 'tv_no_fetal_data'", TextView.class);
        target.nsl_data_fetal = Utils.findRequiredViewAsType(source, R.id.nsl_data_fetal, "field 'nsl_data_fetal'", ListView.class);
        // The help and all-records ids are clickable but not fields, so only the click binding is
        // made.
        view = Utils.findRequiredView(source, R.id.tv_fetal_helper_click, "method 'onClick'");
        viewTvFetalHelperClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fetal_right, "method 'onClick'");
        viewTvFetalRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FetalMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_fetal_back = null;
        target.img_fetal_back = null;
        target.tv_back_data = null;
        target.tv_head_fetal_data = null;
        target.tv_cancal_fetal_data = null;
        target.fetal_move_view = null;
        target.rl_fetal_baby = null;
        target.rl_fetal_count = null;
        target.tv_count_fetal_data = null;
        target.tv_fetal_useful = null;
        target.tv_fetal_times = null;
        target.tv_fetal_click_count = null;
        target.tv_no_fetal_data = null;
        target.nsl_data_fetal = null;

        // Removing each listener drops the views' references back to the activity through the
        // captured target.
        viewRlFetalBack.setOnClickListener(null);
        viewRlFetalBack = null;
        viewTvCancalFetalData.setOnClickListener(null);
        viewTvCancalFetalData = null;
        viewFetalMoveView.setOnClickListener(null);
        viewFetalMoveView = null;
        viewRlFetalBaby.setOnClickListener(null);
        viewRlFetalBaby = null;
        viewTvFetalHelperClick.setOnClickListener(null);
        viewTvFetalHelperClick = null;
        viewTvFetalRight.setOnClickListener(null);
        viewTvFetalRight = null;
    }
}
