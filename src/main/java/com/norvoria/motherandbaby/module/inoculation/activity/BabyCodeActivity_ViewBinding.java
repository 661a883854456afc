/*
 * Binds BabyCodeActivity's title bar, code text and two clickable rows from an inflated view, and
 * sends clicks on both rows to the activity's one OnClick method, which must tell them apart by
 * view id. The constructor does every lookup at once and fails if an id is missing from source.
 * unbind reverses this by nulling the activity's fields and detaching both listeners, and it may
 * run only once.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class BabyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs, and null after that, which is how a second unbind call is detected.
   */
  private BabyCodeActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this row, and the same holds for
   * messageView.
   */
  private View wechatView;

  private View messageView;

  @UiThread
  public BabyCodeActivity_ViewBinding(BabyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_baby_code = Utils.findRequiredViewAsType(source, R.id.ntb_baby_code, "field 'ntb_baby_code'", NormalTitleBar.class);
    target.tv_baby_code = Utils.findRequiredViewAsType(source, R.id.tv_baby_code, "field 'tv_baby_code'", TextView.class);
    // The error text names both the field and the method, because this one view is used as each.
    view = Utils.findRequiredView(source, R.id.ll_babycode_wechat, "field 'll_babycode_wechat' and method 'OnClick'");
    target.ll_babycode_wechat = Utils.castView(view, R.id.ll_babycode_wechat, "field 'll_babycode_wechat'", LinearLayout.class);
    wechatView = view;
    // DebouncingOnClickListener drops a click that comes right after another one before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_babycode_message, "field 'll_babycode_message' and method 'OnClick'");
    target.ll_babycode_message = Utils.castView(view, R.id.ll_babycode_message, "field 'll_babycode_message'", LinearLayout.class);
    messageView = view;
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
    BabyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_baby_code = null;
    target.tv_baby_code = null;
    target.ll_babycode_wechat = null;
    target.ll_babycode_message = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
