/*
 * Binds the invite introduction screen for its activity. The constructor assigns the title bar and
 * banner image fields, and attaches a debouncing click listener to each of three views that
 * forwards the tap to the activity's onClick. Each clickable view is kept in a field so that
 * unbind can detach its listener and release it after clearing the activity's fields.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.norvoria.motherandbaby.R;

public class XhxnInviteIntroduceActivity_ViewBinding implements Unbinder {
  private XhxnInviteIntroduceActivity target;

  private View viewInviteGiftLogicContent;

  private View viewInviteFriend;

  private View viewClubDataDoubt;

  @UiThread
  public XhxnInviteIntroduceActivity_ViewBinding(final XhxnInviteIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    target.ntb_xhxn_invite_introduce = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_invite_introduce, "field 'ntb_xhxn_invite_introduce'", NormalTitleBar.class);
    target.img_show_ad_invite = Utils.findRequiredViewAsType(source, R.id.img_show_ad_invite, "field 'img_show_ad_invite'", RoundedConnerImageView.class);
    // All three views share a single onClick method on the activity, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_invite_gift_logic_content, "method 'onClick'");
    viewInviteGiftLogicContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friend, "method 'onClick'");
    viewInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_club_data_doubt, "method 'onClick'");
    viewClubDataDoubt = view;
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
    XhxnInviteIntroduceActivity target = this.target;
    // This guard lets unbind run only once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_xhxn_invite_introduce = null;
    target.img_show_ad_invite = null;

    // Detaching the listeners stops later taps from reaching the activity after bindings are
    // cleared.
    viewInviteGiftLogicContent.setOnClickListener(null);
    viewInviteGiftLogicContent = null;
    viewInviteFriend.setOnClickListener(null);
    viewInviteFriend = null;
    viewClubDataDoubt.setOnClickListener(null);
    viewClubDataDoubt = null;
  }
}
