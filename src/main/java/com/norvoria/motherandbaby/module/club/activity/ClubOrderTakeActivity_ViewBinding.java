/*
 * Binds ClubOrderTakeActivity's title bar, avatar, name and two time views to fields. It also
 * sends taps on the phone icon, accept button and reject button to the activity's `onClick`. The
 * three clickable views are not activity fields, so they are held only in the private `view*`
 * references. `unbind` clears the fields and detaches the listeners, and it fails if called twice.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class ClubOrderTakeActivity_ViewBinding implements Unbinder {
  private ClubOrderTakeActivity target;

  /**
   * These three references exist so `unbind` can remove listeners from views the activity never
   * stored.
   */
  private View viewPhone;

  private View viewSuccess;

  private View viewFail;

  @UiThread
  public ClubOrderTakeActivity_ViewBinding(final ClubOrderTakeActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_club_order_take = Utils.findRequiredViewAsType(source, R.id.ntb_club_order_take, "field 'ntb_club_order_take'", NormalTitleBar.class);
    target.img_club_order_take_photo = Utils.findRequiredViewAsType(source, R.id.img_club_order_take_photo, "field 'img_club_order_take_photo'", ImageView.class);
    target.tv_club_order_take_name = Utils.findRequiredViewAsType(source, R.id.tv_club_order_take_name, "field 'tv_club_order_take_name'", TextView.class);
    target.tv_club_order_take_time = Utils.findRequiredViewAsType(source, R.id.tv_club_order_take_time, "field 'tv_club_order_take_time'", TextView.class);
    target.tv_club_order_time_old = Utils.findRequiredViewAsType(source, R.id.tv_club_order_time_old, "field 'tv_club_order_time_old'", TextView.class);
    // Only the method is named in the description, so the view is looked up without a cast and
    // assigned to no field.
    view = Utils.findRequiredView(source, R.id.img_club_order_take_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same `onClick`, which switches on the view id, so a new
        // clickable id must also get a case there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_order_take_success, "method 'onClick'");
    viewSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_order_take_fail, "method 'onClick'");
    viewFail = view;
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
    ClubOrderTakeActivity target = this.target;
    // Throws on a second call, because `target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_club_order_take = null;
    target.img_club_order_take_photo = null;
    target.tv_club_order_take_name = null;
    target.tv_club_order_take_time = null;
    target.tv_club_order_time_old = null;

    // Each listener captured the activity, so removing the listeners keeps these views from
    // holding it after `unbind`.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSuccess.setOnClickListener(null);
    viewSuccess = null;
    viewFail.setOnClickListener(null);
    viewFail = null;
  }
}
