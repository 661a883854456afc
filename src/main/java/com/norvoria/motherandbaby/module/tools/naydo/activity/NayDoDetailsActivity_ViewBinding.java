/*
 * Binds the details screen's views to fields of a NayDoDetailsActivity and sends clicks on its
 * share and collect rows to that activity's onClick. The constructor looks up each view by id in
 * the given source view and assigns it to the matching target field. It then attaches a debouncing
 * click listener to each of the two rows and keeps the rows so the listeners can be removed later.
 * unbind reverses this: it clears the target reference and every bound field, removes both
 * listeners, and may be called only once per binding.
 */
package com.norvoria.motherandbaby.module.tools.naydo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class NayDoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private NayDoDetailsActivity target;

    /**
     * Share and collect rows are kept only so unbind can remove the click listeners set on them;
     * the activity has no fields for them.
     */
    private View viewShare;
    private View viewCollect;

    @UiThread
    public NayDoDetailsActivity_ViewBinding(final NayDoDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup goes through Butterknife's required-view helper, which throws if the id is
        // missing from source or the view is not of the requested class. The quoted description
        // names the field in that error, so a layout change that drops or retypes one of these
        // views fails here, when the views are bound, rather than later as a null field.
        target.ntb_naydo_details = Utils.findRequiredViewAsType(source, R.id.ntb_naydo_details, "field 'ntb_naydo_details'", NormalTitleBar.class);
        target.ll_naydo_details = Utils.findRequiredViewAsType(source, R.id.ll_naydo_details, "field 'll_naydo_details'", LinearLayout.class);
        target.srl_naydo_details = Utils.findRequiredViewAsType(source, R.id.srl_naydo_details, "field 'srl_naydo_details'", RefreshLayout.class);
        target.naydo_detail_img = Utils.findRequiredViewAsType(source, R.id.naydo_detail_img, "field 'naydo_detail_img'", ImageView.class);
        target.naydo_behaviors_name = Utils.findRequiredViewAsType(source, R.id.naydo_behaviors_name, "field 'naydo_behaviors_name'", TextView.class);
        target.naydo_title_pregnancy_tv = Utils.findRequiredViewAsType(source, R.id.naydo_title_pregnancy_tv, "field 'naydo_title_pregnancy_tv'", TextView.class);
        target.naydo_tag_pregnancy_img = Utils.findRequiredViewAsType(source, R.id.naydo_tag_pregnancy_img, "field 'naydo_tag_pregnancy_img'", ImageView.class);
        target.naydo_tag_pregnancy_tv = Utils.findRequiredViewAsType(source, R.id.naydo_tag_pregnancy_tv, "field 'naydo_tag_pregnancy_tv'", TextView.class);
        target.naydo_content_pregnancy_tv = Utils.findRequiredViewAsType(source, R.id.naydo_content_pregnancy_tv, "field 'naydo_content_pregnancy_tv'", TextView.class);
        target.naydo_title_puerperal_tv = Utils.findRequiredViewAsType(source, R.id.naydo_title_puerperal_tv, "field 'naydo_title_puerperal_tv'", TextView.class);
        target.naydo_tag_puerperal_img = Utils.findRequiredViewAsType(source, R.id.naydo_tag_puerperal_img, "field 'naydo_tag_puerperal_img'", ImageView.class);
        target.naydo_tag_puerperal_tv = Utils.findRequiredViewAsType(source, R.id.naydo_tag_puerperal_tv, "field 'naydo_tag_puerperal_tv'", TextView.class);
        target.naydo_content_puerperal_tv = Utils.findRequiredViewAsType(source, R.id.naydo_content_puerperal_tv, "field 'naydo_content_puerperal_tv'", TextView.class);
        target.naydo_title_lactation_tv = Utils.findRequiredViewAsType(source, R.id.naydo_title_lactation_tv, "field 'naydo_title_lactation_tv'", TextView.class);
        target.naydo_tag_lactation_img = Utils.findRequiredViewAsType(source, R.id.naydo_tag_lactation_img, "field 'naydo_tag_lactation_img'", ImageView.class);
        target.naydo_tag_lactation_tv = Utils.findRequiredViewAsType(source, R.id.naydo_tag_lactation_tv, "field 'naydo_tag_lactation_tv'", TextView.class);
        target.naydo_content_lactation_tv = Utils.findRequiredViewAsType(source, R.id.naydo_content_lactation_tv, "field 'naydo_content_lactation_tv'", TextView.class);
        target.tv_naydo_drtails_share = Utils.findRequiredViewAsType(source, R.id.tv_naydo_drtails_share, "field 'tv_naydo_drtails_share'", TextView.class);
        target.img_naydo_drtails_collec = Utils.findRequiredViewAsType(source, R.id.img_naydo_drtails_collec, "field 'img_naydo_drtails_collec'", ImageView.class);
        target.tv_naydo_drtails_collec = Utils.findRequiredViewAsType(source, R.id.tv_naydo_drtails_collec, "field 'tv_naydo_drtails_collec'", TextView.class);
        // Share and collect both call the same onClick, so the activity must tell them apart by
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_naydo_drtails_share, "method 'onClick'");
        viewShare = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_naydo_drtails_collec, "method 'onClick'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NayDoDetailsActivity target = this.target;
        // this.target is cleared before any field is nulled, so a later unbind call fails here
        // with IllegalStateException instead of touching an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_naydo_details = null;
        target.ll_naydo_details = null;
        target.srl_naydo_details = null;
        target.naydo_detail_img = null;
        target.naydo_behaviors_name = null;
        target.naydo_title_pregnancy_tv = null;
        target.naydo_tag_pregnancy_img = null;
        target.naydo_tag_pregnancy_tv = null;
        target.naydo_content_pregnancy_tv = null;
        target.naydo_title_puerperal_tv = null;
        target.naydo_tag_puerperal_img = null;
        target.naydo_tag_puerperal_tv = null;
        target.naydo_content_puerperal_tv = null;
        target.naydo_title_lactation_tv = null;
        target.naydo_tag_lactation_img = null;
        target.naydo_tag_lactation_tv = null;
        target.naydo_content_lactation_tv = null;
        target.tv_naydo_drtails_share = null;
        target.img_naydo_drtails_collec = null;
        target.tv_naydo_drtails_collec = null;

        // Removing the listeners stops the row views from holding the anonymous listeners, which
        // reference the activity.
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
    }
}
