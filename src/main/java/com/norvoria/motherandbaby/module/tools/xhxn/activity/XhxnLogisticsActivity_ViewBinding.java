/*
 * Binds the logistics screen for its activity. The constructor assigns the title bar, container,
 * company and bill-number texts and the list from the source view. It also attaches a debouncing
 * listener to the copy button that forwards taps to the activity's OnClick method. unbind clears
 * those fields once, throws on a second call, and detaches and releases the copy button's
 * listener.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class XhxnLogisticsActivity_ViewBinding implements Unbinder {
  private XhxnLogisticsActivity target;

  private View viewCopyBillNo;

  @UiThread
  public XhxnLogisticsActivity_ViewBinding(final XhxnLogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_xhxn_logistics = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_logistics, "field 'ntb_xhxn_logistics'", NormalTitleBar.class);
    target.ll_xhxn_logistics = Utils.findRequiredViewAsType(source, R.id.ll_xhxn_logistics, "field 'll_xhxn_logistics'", LinearLayout.class);
    target.tv_logistics_company = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tv_logistics_company'", TextView.class);
    target.tv_logistics_bill_no = Utils.findRequiredViewAsType(source, R.id.tv_logistics_bill_no, "field 'tv_logistics_bill_no'", TextView.class);
    target.rv_xhxn_logistics = Utils.findRequiredViewAsType(source, R.id.rv_xhxn_logistics, "field 'rv_xhxn_logistics'", RecyclerView.class);
    // The lookup names the method as 'OnClick' with a capital O, matching the activity's method of
    // that name.
    view = Utils.findRequiredView(source, R.id.tv_copy_bill_no, "method 'OnClick'");
    viewCopyBillNo = view;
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
    XhxnLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_xhxn_logistics = null;
    target.ll_xhxn_logistics = null;
    target.tv_logistics_company = null;
    target.tv_logistics_bill_no = null;
    target.rv_xhxn_logistics = null;

    // Detaching the listener stops taps on the copy button from reaching the activity after
    // bindings are cleared.
    viewCopyBillNo.setOnClickListener(null);
    viewCopyBillNo = null;
  }
}
