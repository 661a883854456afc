/*
 * Connects InviteFriendActivity's annotated fields to views found in the source layout and routes
 * three clickable views to its OnClick method. The constructor does all lookups up front and fails
 * fast if a required view is missing or has the wrong type; unbind reverses this once.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; tv_share_invite and
   * img_invitation_code have no field on the activity.
   */
  private View viewSureInvite;

  private View viewShareInvite;

  private View viewInvitationCode;

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the string names the field in that error.
    target.ntb_invite_friend = Utils.findRequiredViewAsType(source, R.id.ntb_invite_friend, "field 'ntb_invite_friend'", NormalTitleBar.class);
    target.byt_refresh_invite = Utils.findRequiredViewAsType(source, R.id.byt_refresh_invite, "field 'byt_refresh_invite'", SmartRefreshLayout.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.ll_edt_data = Utils.findRequiredViewAsType(source, R.id.ll_edt_data, "field 'll_edt_data'", LinearLayout.class);
    target.edt_invite_code = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'edt_invite_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_invite, "field 'tv_sure_invite' and method 'OnClick'");
    target.tv_sure_invite = Utils.castView(view, R.id.tv_sure_invite, "field 'tv_sure_invite'", TextView.class);
    viewSureInvite = view;
    // A debouncing listener filters rapid repeat clicks before forwarding to OnClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_invite_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tv_invite_num'", TextView.class);
    target.lv_data_invite = Utils.findRequiredViewAsType(source, R.id.lv_data_invite, "field 'lv_data_invite'", ListView.class);
    target.rl_invite_friend_data = Utils.findRequiredViewAsType(source, R.id.rl_invite_friend_data, "field 'rl_invite_friend_data'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_invite, "method 'OnClick'");
    viewShareInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_invitation_code, "method 'OnClick'");
    viewInvitationCode = view;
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
    InviteFriendActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_invite_friend = null;
    target.byt_refresh_invite = null;
    target.tv_invite_code = null;
    target.ll_edt_data = null;
    target.edt_invite_code = null;
    target.tv_sure_invite = null;
    target.tv_invite_num = null;
    target.lv_data_invite = null;
    target.rl_invite_friend_data = null;

    // Detaching listeners drops the anonymous classes that hold a reference to the activity.
    viewSureInvite.setOnClickListener(null);
    viewSureInvite = null;
    viewShareInvite.setOnClickListener(null);
    viewShareInvite = null;
    viewInvitationCode.setOnClickListener(null);
    viewInvitationCode = null;
  }
}
