/*
 * Copies nine required views of the comment detail layout into the activity's fields when the
 * binding is constructed, and nulls the same fields on unbind. No listeners are attached, so
 * unbind only has to clear field references. Each lookup fails on its own if its id is missing or
 * the view has the wrong type.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

//服务评论详情
public class ClubCommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already released.
     */
    private ClubCommentDetailActivity target;

    @UiThread
    public ClubCommentDetailActivity_ViewBinding(ClubCommentDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is absent, so a layout missing
        // any of these ids fails when the binding is created rather than on first use.
        target.ntb_club_comment_detail = Utils.findRequiredViewAsType(source, R.id.ntb_club_comment_detail, "field 'ntb_club_comment_detail'", NormalTitleBar.class);
        target.ll_service_comment_data = Utils.findRequiredViewAsType(source, R.id.ll_service_comment_data, "field 'll_service_comment_data'", LinearLayout.class);
        target.img_service_comment_pic = Utils.findRequiredViewAsType(source, R.id.img_service_comment_pic, "field 'img_service_comment_pic'", ImageView.class);
        target.tv_service_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_service_comment_time, "field 'tv_service_comment_time'", TextView.class);
        target.tv_service_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_service_comment_name, "field 'tv_service_comment_name'", TextView.class);
        target.rb_service_comment_level = Utils.findRequiredViewAsType(source, R.id.rb_service_comment_level, "field 'rb_service_comment_level'", RatingBarView.class);
        target.tv_service_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_service_comment_content, "field 'tv_service_comment_content'", TextView.class);
        // The view is cast to NoScrollGridView here, so the layout element must have that type.
        target.nsgv_service_comment_photo = Utils.findRequiredViewAsType(source, R.id.nsgv_service_comment_photo, "field 'nsgv_service_comment_photo'", NoScrollGridView.class);
        target.tv_service_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_service_reply_content, "field 'tv_service_reply_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubCommentDetailActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views while the activity object can still exist; code
        // that runs after unbind sees null views.
        target.ntb_club_comment_detail = null;
        target.ll_service_comment_data = null;
        target.img_service_comment_pic = null;
        target.tv_service_comment_time = null;
        target.tv_service_comment_name = null;
        target.rb_service_comment_level = null;
        target.tv_service_comment_content = null;
        target.nsgv_service_comment_photo = null;
        target.tv_service_reply_content = null;
    }
}
