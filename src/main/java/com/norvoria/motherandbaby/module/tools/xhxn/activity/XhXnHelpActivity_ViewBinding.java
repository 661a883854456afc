/*
 * Wires XhXnHelpActivity's annotated view fields and its six shortcut click handlers to views
 * found under the given root, and undoes all of it in unbind. The constructor looks up each
 * required view and fails if an id is missing or has the wrong type. Each shortcut's clicks go
 * through a DebouncingOnClickListener to target.OnClick. unbind may run only once: it nulls the
 * target's fields, detaches the listeners and drops the stored views.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class XhXnHelpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as a sign that it already ran.
   */
  private XhXnHelpActivity target;

  /**
   * Each clickable view is stored only so that unbind can remove its listener.
   */
  private View viewPurchaseConsulta;

  private View viewSaleService;

  private View viewDistribuQuery;

  private View viewQuickComplaint;

  private View viewContactService;

  private View viewServiceProgress;

  @UiThread
  public XhXnHelpActivity_ViewBinding(final XhXnHelpActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view lookup.
    View view;
    target.ntb_xhxn_help = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_help, "field 'ntb_xhxn_help'", NormalTitleBar.class);
    target.ll_xhxn_help = Utils.findRequiredViewAsType(source, R.id.ll_xhxn_help, "field 'll_xhxn_help'", LinearLayout.class);
    target.srl_xhxn_help = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_help, "field 'srl_xhxn_help'", RefreshLayout.class);
    target.rv_xhxn_help = Utils.findRequiredViewAsType(source, R.id.rv_xhxn_help, "field 'rv_xhxn_help'", RecyclerView.class);
    // The description string names the binding for the library's error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_purchase_consulta, "method 'OnClick'");
    viewPurchaseConsulta = view;
    // DebouncingOnClickListener filters rapid taps at this layer, and the activity's own
    // ClickThrottle check runs on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_service, "method 'OnClick'");
    viewSaleService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distribu_query, "method 'OnClick'");
    viewDistribuQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quick_complaint, "method 'OnClick'");
    viewQuickComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'OnClick'");
    viewContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_progress, "method 'OnClick'");
    viewServiceProgress = view;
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
    XhXnHelpActivity target = this.target;
    // A second unbind throws here rather than failing later on views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_xhxn_help = null;
    target.ll_xhxn_help = null;
    target.srl_xhxn_help = null;
    target.rv_xhxn_help = null;

    // Removing the listeners stops these views from reaching the activity through their click
    // callbacks.
    viewPurchaseConsulta.setOnClickListener(null);
    viewPurchaseConsulta = null;
    viewSaleService.setOnClickListener(null);
    viewSaleService = null;
    viewDistribuQuery.setOnClickListener(null);
    viewDistribuQuery = null;
    viewQuickComplaint.setOnClickListener(null);
    viewQuickComplaint = null;
    viewContactService.setOnClickListener(null);
    viewContactService = null;
    viewServiceProgress.setOnClickListener(null);
    viewServiceProgress = null;
  }
}
