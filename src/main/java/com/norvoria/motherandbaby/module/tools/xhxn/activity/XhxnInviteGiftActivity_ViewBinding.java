/*
 * Binds the gift-invite screen's views: the constructor looks up the title bar, refresh layout and
 * list by id in the source view and assigns them to the target activity's fields, and unbind
 * clears those fields again.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class XhxnInviteGiftActivity_ViewBinding implements Unbinder {
  private XhxnInviteGiftActivity target;

  @UiThread
  public XhxnInviteGiftActivity_ViewBinding(XhxnInviteGiftActivity target, View source) {
    this.target = target;

    target.ntb_invite_gift = Utils.findRequiredViewAsType(source, R.id.ntb_invite_gift, "field 'ntb_invite_gift'", NormalTitleBar.class);
    target.srf_invite_gift = Utils.findRequiredViewAsType(source, R.id.srf_invite_gift, "field 'srf_invite_gift'", SmartRefreshLayout.class);
    target.rv_invite_gift = Utils.findRequiredViewAsType(source, R.id.rv_invite_gift, "field 'rv_invite_gift'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhxnInviteGiftActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call fail with this
    // exception instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_invite_gift = null;
    target.srf_invite_gift = null;
    target.rv_invite_gift = null;
  }
}
