/*
 * Connects the my_xhxn layout to MyXhXnActivity. The constructor looks up each required view by id
 * and stores it in the activity's fields. For ten clickable views it attaches a debouncing
 * listener that forwards the tap to the activity's single OnClick method. Those ten clickable
 * views are also kept in this binder's own fields so that unbind can detach their listeners later.
 * unbind is meant to run once after construction: it clears the activity fields and the listeners,
 * and a second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

/**
 * my_xhxn 页面控件.
 */
public class MyXhXnActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder fills. unbind sets it to null, and a null value marks the
     * bindings as already cleared.
     */
    private MyXhXnActivity target;

    /**
     * The clickable views are held here only so that unbind can remove their listeners. Of the
     * ten, only rl_xhxn_audio_layout is also stored in an activity field.
     */
    private View rlXhXnAudioLayoutView;

    private View imgHelpServiceView;

    private View tvAllOrderView;

    private View llOrderBeConfirmView;

    private View llOrderInServiceView;

    private View llOrderCompletedView;

    private View tvXhXnVideoView;

    private View tvJumpShareGiftView;

    private View tvXhXnAudioView;

    private View imgSharePicDataView;

    @UiThread
    public MyXhXnActivity_ViewBinding(MyXhXnActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is missing from the layout
        // or the view has the wrong type. The quoted description names the field in that error.
        target.ntb_my_xhxn = Utils.findRequiredViewAsType(source, R.id.ntb_my_xhxn, "field 'ntb_my_xhxn'", NormalTitleBar.class);
        target.srl_my_xhxn = Utils.findRequiredViewAsType(source, R.id.srl_my_xhxn, "field 'srl_my_xhxn'", SmartRefreshLayout.class);
        target.sv_my_xhxn = Utils.findRequiredViewAsType(source, R.id.sv_my_xhxn, "field 'sv_my_xhxn'", ScrollView.class);
        target.img_user_pic = Utils.findRequiredViewAsType(source, R.id.img_user_pic, "field 'img_user_pic'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_deliver_count = Utils.findRequiredViewAsType(source, R.id.tv_deliver_count, "field 'tv_deliver_count'", TextView.class);
        target.tv_be_confirm_count = Utils.findRequiredViewAsType(source, R.id.tv_be_confirm_count, "field 'tv_be_confirm_count'", TextView.class);
        target.tv_in_service_count = Utils.findRequiredViewAsType(source, R.id.tv_in_service_count, "field 'tv_in_service_count'", TextView.class);
        target.tv_completed_count = Utils.findRequiredViewAsType(source, R.id.tv_completed_count, "field 'tv_completed_count'", TextView.class);
        // Looked up without a type, so the activity field receives a plain View.
        target.v_my_xhxn_cd_line = Utils.findRequiredView(source, R.id.v_my_xhxn_cd_line, "field 'v_my_xhxn_cd_line'");
        target.ll_audio_xhxn_data = Utils.findRequiredViewAsType(source, R.id.ll_audio_xhxn_data, "field 'll_audio_xhxn_data'", LinearLayout.class);
        // This view is both a field and a click target. It is found once as a plain View, then
        // cast for the field and kept for the listener, and its description names both uses.
        View v = Utils.findRequiredView(source, R.id.rl_xhxn_audio_layout, "field 'rl_xhxn_audio_layout' and method 'OnClick'");
        target.rl_xhxn_audio_layout = Utils.castView(v, R.id.rl_xhxn_audio_layout, "field 'rl_xhxn_audio_layout'", RelativeLayout.class);
        rlXhXnAudioLayoutView = v;
        // The listener calls the constructor's target parameter rather than this.target. It
        // therefore keeps working regardless of that field until unbind removes the listener
        // itself.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.img_xhxn_audio_pic = Utils.findRequiredViewAsType(source, R.id.img_xhxn_audio_pic, "field 'img_xhxn_audio_pic'", ImageView.class);
        target.tv_xhxn_audio_title = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_audio_title, "field 'tv_xhxn_audio_title'", TextView.class);
        target.tv_xhxn_audio_name = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_audio_name, "field 'tv_xhxn_audio_name'", TextView.class);
        target.img_xhxn_audio_state = Utils.findRequiredViewAsType(source, R.id.img_xhxn_audio_state, "field 'img_xhxn_audio_state'", ImageView.class);
        target.nolv_xhxn_video = Utils.findRequiredViewAsType(source, R.id.nolv_xhxn_video, "field 'nolv_xhxn_video'", NoScrollListview.class);
        // From here on, v is reused for views that are click targets only. Each is kept in a
        // binder field but not in the activity.
        v = Utils.findRequiredView(source, R.id.img_help_service, "method 'OnClick'");
        imgHelpServiceView = v;
        // Every listener calls the same OnClick, so the activity has to tell the views apart by
        // view.getId().
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        v = Utils.findRequiredView(source, R.id.tv_all_order, "method 'OnClick'");
        tvAllOrderView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        v = Utils.findRequiredView(source, R.id.ll_order_be_confirm, "method 'OnClick'");
        llOrderBeConfirmView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        v = Utils.findRequiredView(source, R.id.ll_order_in_service, "method 'OnClick'");
        llOrderInServiceView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        v = Utils.findRequiredView(source, R.id.ll_order_completed, "method 'OnClick'");
        llOrderCompletedView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        v = Utils.findRequiredView(source, R.id.tv_xhxn_video, "method 'OnClick'");
        tvXhXnVideoView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        v = Utils.findRequiredView(source, R.id.tv_jump_share_gift, "method 'OnClick'");
        tvJumpShareGiftView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        v = Utils.findRequiredView(source, R.id.tv_xhxn_audio, "method 'OnClick'");
        tvXhXnAudioView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        v = Utils.findRequiredView(source, R.id.img_share_pic_data, "method 'OnClick'");
        imgSharePicDataView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    /**
     * Must be called at most once.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyXhXnActivity target = this.target;
        // A second call fails fast here instead of hitting null fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any repeat call stops at the check above.
        this.target = null;

        // Nulling the activity fields drops the activity's references to the views.
        target.ntb_my_xhxn = null;
        target.srl_my_xhxn = null;
        target.sv_my_xhxn = null;
        target.img_user_pic = null;
        target.tv_user_name = null;
        target.tv_deliver_count = null;
        target.tv_be_confirm_count = null;
        target.tv_in_service_count = null;
        target.tv_completed_count = null;
        target.v_my_xhxn_cd_line = null;
        target.ll_audio_xhxn_data = null;
        target.rl_xhxn_audio_layout = null;
        target.img_xhxn_audio_pic = null;
        target.tv_xhxn_audio_title = null;
        target.tv_xhxn_audio_name = null;
        target.img_xhxn_audio_state = null;
        target.nolv_xhxn_video = null;

        // Each listener captures the activity, so removing it breaks the link from the view back
        // to the activity. The binder field is then nulled as well.
        rlXhXnAudioLayoutView.setOnClickListener(null);
        rlXhXnAudioLayoutView = null;
        imgHelpServiceView.setOnClickListener(null);
        imgHelpServiceView = null;
        tvAllOrderView.setOnClickListener(null);
        tvAllOrderView = null;
        llOrderBeConfirmView.setOnClickListener(null);
        llOrderBeConfirmView = null;
        llOrderInServiceView.setOnClickListener(null);
        llOrderInServiceView = null;
        llOrderCompletedView.setOnClickListener(null);
        llOrderCompletedView = null;
        tvXhXnVideoView.setOnClickListener(null);
        tvXhXnVideoView = null;
        tvJumpShareGiftView.setOnClickListener(null);
        tvJumpShareGiftView = null;
        tvXhXnAudioView.setOnClickListener(null);
        tvXhXnAudioView = null;
        imgSharePicDataView.setOnClickListener(null);
        imgSharePicDataView = null;
    }
}
