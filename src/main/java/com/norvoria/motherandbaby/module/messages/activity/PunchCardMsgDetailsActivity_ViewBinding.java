/*
 * Connects PunchCardMsgDetailsActivity's view fields to the views found in a given root view and
 * routes taps on three of those views to the activity's OnClick, then undoes all of it in unbind.
 * The constructor looks up each id in source, casts the view to the field's type and stores it on
 * the target. The three clickable views are also kept here so their listeners can be removed
 * later. After the single allowed unbind call, every bound field on the activity is null.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class PunchCardMsgDetailsActivity_ViewBinding implements Unbinder {
  private PunchCardMsgDetailsActivity target;

  /**
   * Held so unbind can clear this view's listener; the target's own field is nulled separately.
   */
  private View viewImgDeleteMood;

  private View viewRlPunchCardContent;

  /**
   * ll_praise_mood has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View viewLlPraiseMood;

  @UiThread
  public PunchCardMsgDetailsActivity_ViewBinding(final PunchCardMsgDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ntb_punch_card_msg_dtails = Utils.findRequiredViewAsType(source, R.id.ntb_punch_card_msg_dtails, "field 'ntb_punch_card_msg_dtails'", NormalTitleBar.class);
    target.img_member_pic = Utils.findRequiredViewAsType(source, R.id.img_member_pic, "field 'img_member_pic'", ImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_member_status = Utils.findRequiredViewAsType(source, R.id.tv_member_status, "field 'tv_member_status'", TextView.class);
    target.tv_praise_mood = Utils.findRequiredViewAsType(source, R.id.tv_praise_mood, "field 'tv_praise_mood'", TextView.class);
    target.img_praise_mood = Utils.findRequiredViewAsType(source, R.id.img_praise_mood, "field 'img_praise_mood'", ImageView.class);
    target.tv_mood_title = Utils.findRequiredViewAsType(source, R.id.tv_mood_title, "field 'tv_mood_title'", TextView.class);
    target.nsgv_punch_card_msg = Utils.findRequiredViewAsType(source, R.id.nsgv_punch_card_msg, "field 'nsgv_punch_card_msg'", NoScrollGridView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.img_delete_mood, "field 'img_delete_mood' and method 'OnClick'");
    target.img_delete_mood = Utils.castView(view, R.id.img_delete_mood, "field 'img_delete_mood'", ImageView.class);
    viewImgDeleteMood = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before it re-enables, so
    // a quick double tap reaches OnClick once; all three clickable views call the same OnClick
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_mood_time = Utils.findRequiredViewAsType(source, R.id.tv_mood_time, "field 'tv_mood_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_punch_card_content, "field 'rl_punch_card_content' and method 'OnClick'");
    target.rl_punch_card_content = Utils.castView(view, R.id.rl_punch_card_content, "field 'rl_punch_card_content'", RelativeLayout.class);
    viewRlPunchCardContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.img_punchcard_lable_pic = Utils.findRequiredViewAsType(source, R.id.img_punchcard_lable_pic, "field 'img_punchcard_lable_pic'", ImageView.class);
    target.tv_punchcard_lable_name = Utils.findRequiredViewAsType(source, R.id.tv_punchcard_lable_name, "field 'tv_punchcard_lable_name'", TextView.class);
    target.img_punchcard_lable_use = Utils.findRequiredViewAsType(source, R.id.img_punchcard_lable_use, "field 'img_punchcard_lable_use'", ImageView.class);
    target.sv_punch_card_data = Utils.findRequiredViewAsType(source, R.id.sv_punch_card_data, "field 'sv_punch_card_data'", ScrollView.class);
    // Only the method is named in the description because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.ll_praise_mood, "method 'OnClick'");
    viewLlPraiseMood = view;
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
    PunchCardMsgDetailsActivity target = this.target;
    // A second unbind call fails here instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_punch_card_msg_dtails = null;
    target.img_member_pic = null;
    target.tv_member_name = null;
    target.tv_member_status = null;
    target.tv_praise_mood = null;
    target.img_praise_mood = null;
    target.tv_mood_title = null;
    target.nsgv_punch_card_msg = null;
    target.img_delete_mood = null;
    target.tv_mood_time = null;
    target.rl_punch_card_content = null;
    target.img_punchcard_lable_pic = null;
    target.tv_punchcard_lable_name = null;
    target.img_punchcard_lable_use = null;
    target.sv_punch_card_data = null;

    // Removing the listeners drops the anonymous classes' hold on target, so these views no longer
    // keep the activity reachable.
    viewImgDeleteMood.setOnClickListener(null);
    viewImgDeleteMood = null;
    viewRlPunchCardContent.setOnClickListener(null);
    viewRlPunchCardContent = null;
    viewLlPraiseMood.setOnClickListener(null);
    viewLlPraiseMood = null;
  }
}
