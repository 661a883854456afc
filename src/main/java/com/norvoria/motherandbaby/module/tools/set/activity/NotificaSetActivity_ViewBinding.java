/*
 * Connects NotificaSetActivity's annotated fields to views found under the source view, and routes
 * clicks on the three header rows to its OnClick method. Views that carry a click are also kept in
 * fields of this class so that unbind can detach their listeners. unbind reverses the work once
 * and refuses a second call.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class NotificaSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NotificaSetActivity target;

  private View viewMessageNotifications;

  private View viewReminderSet;

  private View viewAddWhitelist;

  /**
   * Each required lookup fails at once if the id is missing from the layout, rather than leaving a
   * null field.
   */
  @UiThread
  public NotificaSetActivity_ViewBinding(final NotificaSetActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_notifica_set = Utils.findRequiredViewAsType(source, R.id.ntb_notifica_set, "field 'ntb_notifica_set'", NormalTitleBar.class);
    // This row is both a field and a click target, so it is looked up once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_message_notifications, "field 'll_message_notifications' and method 'OnClick'");
    target.ll_message_notifications = Utils.castView(view, R.id.ll_message_notifications, "field 'll_message_notifications'", LinearLayout.class);
    viewMessageNotifications = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the view to OnClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.lv_notify_msg_data = Utils.findRequiredViewAsType(source, R.id.lv_notify_msg_data, "field 'lv_notify_msg_data'", NoScrollListview.class);
    target.lv_notify_dialog_data = Utils.findRequiredViewAsType(source, R.id.lv_notify_dialog_data, "field 'lv_notify_dialog_data'", NoScrollListview.class);
    // This row has no field in the activity; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.ll_reminder_set, "method 'OnClick'");
    viewReminderSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_whitelist, "method 'OnClick'");
    viewAddWhitelist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Nulls the activity's view fields and removes the three click listeners so the views no longer
   * point back at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotificaSetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_notifica_set = null;
    target.ll_message_notifications = null;
    target.lv_notify_msg_data = null;
    target.lv_notify_dialog_data = null;

    viewMessageNotifications.setOnClickListener(null);
    viewMessageNotifications = null;
    viewReminderSet.setOnClickListener(null);
    viewReminderSet = null;
    viewAddWhitelist.setOnClickListener(null);
    viewAddWhitelist = null;
  }
}
