/*
 * Wires the comment activity to its layout by looking up each view by id, type-checking it and
 * storing it in the activity's fields. The confirm, anonymous toggle and back views also get
 * debounced click listeners that all route to onClickView. unbind reverses this once: it nulls the
 * activity's view fields, detaches the three listeners and drops the references it held. A second
 * call to unbind throws.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

public class ClubCommentServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ClubCommentServiceActivity target;

    /**
     * Views that received click listeners are kept so unbind can detach them.
     */
    private View backView;
    private View sureView;
    private View niuView;

    @UiThread
    public ClubCommentServiceActivity_ViewBinding(final ClubCommentServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or has another type.
        target.tv_club_comment_service_title = Utils.findRequiredViewAsType(source, R.id.tv_club_comment_service_title, "field 'tv_club_comment_service_title'", TextView.class);
        target.rbv_service_comment_level = Utils.findRequiredViewAsType(source, R.id.rbv_service_comment_level, "field 'rbv_service_comment_level'", RatingBarView.class);
        target.tv_comment_service_fet_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_service_fet_num, "field 'tv_comment_service_fet_num'", TextView.class);
        // The description names both the field and onClickView, because this one view serves as a
        // field and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_club_comment_service_sure, "field 'tv_club_comment_service_sure' and method 'onClickView'");
        target.tv_club_comment_service_sure = Utils.castView(view, R.id.tv_club_comment_service_sure, "field 'tv_club_comment_service_sure'", TextView.class);
        sureView = view;
        // The debouncing listener drops further clicks until it re-enables itself, so one tap
        // yields one onClickView call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }

        });
        target.ll_service_comment_content = Utils.findRequiredViewAsType(source, R.id.ll_service_comment_content, "field 'll_service_comment_content'", LinearLayout.class);
        target.edt_service_comment_content = Utils.findRequiredViewAsType(source, R.id.edt_service_comment_content, "field 'edt_service_comment_content'", EditText.class);
        target.tv_service_comment_content_num = Utils.findRequiredViewAsType(source, R.id.tv_service_comment_content_num, "field 'tv_service_comment_content_num'", TextView.class);
        target.nsgv_service_comment_imgs = Utils.findRequiredViewAsType(source, R.id.nsgv_service_comment_imgs, "field 'nsgv_service_comment_imgs'", NoScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.img_service_comment_niu, "field 'img_service_comment_niu' and method 'onClickView'");
        target.img_service_comment_niu = Utils.castView(view, R.id.img_service_comment_niu, "field 'img_service_comment_niu'", ImageView.class);
        niuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }

        });
        // The back view is only a click source and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.img_club_comment_service_back, "method 'onClickView'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubCommentServiceActivity target = this.target;
        // Reading target before nulling it lets a second unbind be caught here instead of failing
        // on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_club_comment_service_title = null;
        target.rbv_service_comment_level = null;
        target.tv_comment_service_fet_num = null;
        target.tv_club_comment_service_sure = null;
        target.ll_service_comment_content = null;
        target.edt_service_comment_content = null;
        target.tv_service_comment_content_num = null;
        target.nsgv_service_comment_imgs = null;
        target.img_service_comment_niu = null;

        // Detaching listeners stops clicks arriving after unbind from calling into the activity.
        sureView.setOnClickListener(null);
        sureView = null;
        niuView.setOnClickListener(null);
        niuView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
