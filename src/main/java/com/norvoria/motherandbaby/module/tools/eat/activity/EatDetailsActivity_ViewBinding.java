/*
 * Connects EatDetailsActivity to its layout. The constructor looks up each required view in the
 * source view and stores it in the matching activity field, then gives the favorite and share
 * containers click listeners that forward to the activity's OnClick. unbind reverses this by
 * clearing the fields and listeners, and it may run only once after the constructor, because a
 * second call throws.
 */
package com.norvoria.motherandbaby.module.tools.eat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

/**
 * Keeps the target and the two clickable views so that unbind can later detach the listeners and
 * drop the references.
 */
public class EatDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, and a null value marks the bindings as already cleared.
     */
    private EatDetailsActivity target;

    /**
     * Kept only so that unbind can remove this view's listener.
     */
    private View collectView;
    private View shareView;

    @UiThread
    public EatDetailsActivity_ViewBinding(final EatDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, naming the quoted field in the message, so a layout mismatch fails at bind time
        // instead of later.
        target.ntb_eat_details = Utils.findRequiredViewAsType(source, R.id.ntb_eat_details, "field 'ntb_eat_details'", NormalTitleBar.class);
        target.srl_eat_details = Utils.findRequiredViewAsType(source, R.id.srl_eat_details, "field 'srl_eat_details'", SmartRefreshLayout.class);
        target.img_eat_drtails_collec = Utils.findRequiredViewAsType(source, R.id.img_eat_drtails_collec, "field 'img_eat_drtails_collec'", ImageView.class);
        target.tv_eat_drtails_collec = Utils.findRequiredViewAsType(source, R.id.tv_eat_drtails_collec, "field 'tv_eat_drtails_collec'", TextView.class);
        target.tv_eat_drtails_share = Utils.findRequiredViewAsType(source, R.id.tv_eat_drtails_share, "field 'tv_eat_drtails_share'", TextView.class);
        target.eat_detail_img = Utils.findRequiredViewAsType(source, R.id.eat_detail_img, "field 'eat_detail_img'", ImageView.class);
        target.eat_food_name = Utils.findRequiredViewAsType(source, R.id.eat_food_name, "field 'eat_food_name'", TextView.class);
        target.eat_confilt_tv = Utils.findRequiredViewAsType(source, R.id.eat_confilt_tv, "field 'eat_confilt_tv'", TextView.class);
        target.eat_tag_pregnancy_img = Utils.findRequiredViewAsType(source, R.id.eat_tag_pregnancy_img, "field 'eat_tag_pregnancy_img'", ImageView.class);
        target.eat_tag_pregnancy_tv = Utils.findRequiredViewAsType(source, R.id.eat_tag_pregnancy_tv, "field 'eat_tag_pregnancy_tv'", TextView.class);
        target.eat_content_pregnancy_tv = Utils.findRequiredViewAsType(source, R.id.eat_content_pregnancy_tv, "field 'eat_content_pregnancy_tv'", TextView.class);
        target.eat_tag_puerperal_img = Utils.findRequiredViewAsType(source, R.id.eat_tag_puerperal_img, "field 'eat_tag_puerperal_img'", ImageView.class);
        target.eat_tag_puerperal_tv = Utils.findRequiredViewAsType(source, R.id.eat_tag_puerperal_tv, "field 'eat_tag_puerperal_tv'", TextView.class);
        target.eat_content_puerperal_tv = Utils.findRequiredViewAsType(source, R.id.eat_content_puerperal_tv, "field 'eat_content_puerperal_tv'", TextView.class);
        target.eat_tag_lactation_img = Utils.findRequiredViewAsType(source, R.id.eat_tag_lactation_img, "field 'eat_tag_lactation_img'", ImageView.class);
        target.eat_tag_lactation_tv = Utils.findRequiredViewAsType(source, R.id.eat_tag_lactation_tv, "field 'eat_tag_lactation_tv'", TextView.class);
        target.eat_content_lactation_tv = Utils.findRequiredViewAsType(source, R.id.eat_content_lactation_tv, "field 'eat_content_lactation_tv'", TextView.class);
        target.eat_tag_baby_img = Utils.findRequiredViewAsType(source, R.id.eat_tag_baby_img, "field 'eat_tag_baby_img'", ImageView.class);
        target.eat_tag_baby_tv = Utils.findRequiredViewAsType(source, R.id.eat_tag_baby_tv, "field 'eat_tag_baby_tv'", TextView.class);
        target.eat_content_baby_tv = Utils.findRequiredViewAsType(source, R.id.eat_content_baby_tv, "field 'eat_content_baby_tv'", TextView.class);
        target.eat_title_tips_tv = Utils.findRequiredViewAsType(source, R.id.eat_title_tips_tv, "field 'eat_title_tips_tv'", TextView.class);
        target.eat_content_tips_tv = Utils.findRequiredViewAsType(source, R.id.eat_content_tips_tv, "field 'eat_content_tips_tv'", TextView.class);
        // The quoted "method 'OnClick'" text only names the handler in the error message if this
        // container is absent.
        collectView = Utils.findRequiredView(source, R.id.ll_eat_drtails_collec, "method 'OnClick'");
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both containers route to the same OnClick, which tells them apart by view id and
                // applies its own ClickThrottle check.
                target.OnClick(v);
            }
        });
        shareView = Utils.findRequiredView(source, R.id.ll_eat_drtails_share, "method 'OnClick'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local first lets the null check detect a second call before anything is
        // cleared.
        EatDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any later use of these fields sees null, which is why onShareCountUpdated
        // checks tv_eat_drtails_share before writing to it.
        target.ntb_eat_details = null;
        target.srl_eat_details = null;
        target.img_eat_drtails_collec = null;
        target.tv_eat_drtails_collec = null;
        target.tv_eat_drtails_share = null;
        target.eat_detail_img = null;
        target.eat_food_name = null;
        target.eat_confilt_tv = null;
        target.eat_tag_pregnancy_img = null;
        target.eat_tag_pregnancy_tv = null;
        target.eat_content_pregnancy_tv = null;
        target.eat_tag_puerperal_img = null;
        target.eat_tag_puerperal_tv = null;
        target.eat_content_puerperal_tv = null;
        target.eat_tag_lactation_img = null;
        target.eat_tag_lactation_tv = null;
        target.eat_content_lactation_tv = null;
        target.eat_tag_baby_img = null;
        target.eat_tag_baby_tv = null;
        target.eat_content_baby_tv = null;
        target.eat_title_tips_tv = null;
        target.eat_content_tips_tv = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the target activity.
        collectView.setOnClickListener(null);
        collectView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
