/*
 * Connects AddressManagerActivity's four view fields to views found by ID in source. It also
 * routes clicks on the add-address text view to the activity's onClick through ButterKnife's
 * DebouncingOnClickListener. The view is also kept in addReceivingAddressView so unbind can detach
 * its listener. unbind clears every field and the listener, and it can run only once; a second
 * call throws IllegalStateException. Clicks therefore pass two filters: the debouncing listener
 * here and ClickThrottle inside onClick.
 */
package com.norvoria.motherandbaby.module.tools.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View addReceivingAddressView;

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_address_manager = Utils.findRequiredViewAsType(source, R.id.ntb_address_manager, "field 'ntb_address_manager'", NormalTitleBar.class);
    target.bty_address_refresh = Utils.findRequiredViewAsType(source, R.id.bty_address_refresh, "field 'bty_address_refresh'", SmartRefreshLayout.class);
    target.rv_address_list = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rv_address_list'", RecyclerView.class);
    // Fetched as a plain View first because it serves both the field cast and the click binding;
    // the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_add_receiving_addess, "field 'tv_add_receiving_addess' and method 'onClick'");
    target.tv_add_receiving_addess = Utils.castView(view, R.id.tv_add_receiving_addess, "field 'tv_add_receiving_addess'", TextView.class);
    addReceivingAddressView = view;
    // Debouncing drops a click that follows another too quickly before forwarding it to
    // target.onClick.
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
    AddressManagerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_address_manager = null;
    target.bty_address_refresh = null;
    target.rv_address_list = null;
    target.tv_add_receiving_addess = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    addReceivingAddressView.setOnClickListener(null);
    addReceivingAddressView = null;
  }
}
