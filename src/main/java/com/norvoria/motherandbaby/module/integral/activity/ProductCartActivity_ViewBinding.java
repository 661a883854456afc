/*
 * Binds the cart screen's layout views into the fields of a ProductCartActivity, and wires four of
 * those views so each click is passed to the activity's onClick method. The constructor looks up
 * every view by id in the given source view and assigns it to the target. unbind later reverses
 * this. The two calls must be paired: construct once, then unbind at most once, because a second
 * unbind throws. Both touch views, so both belong on the UI thread.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ProductCartActivity_ViewBinding implements Unbinder {
  private ProductCartActivity target;

  /**
   * Each of these four fields keeps the clickable view itself, apart from the activity's typed
   * field. That lets unbind remove the listener even after the activity's field has been set to
   * null.
   */
  private View viewDeleteProduct;

  private View viewProductCart;

  private View viewSelectProduct;

  private View viewSettleAccounts;

  @UiThread
  public ProductCartActivity_ViewBinding(final ProductCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source lacks the id or the view has another type, and the
    // quoted description names the field in that error. A layout change therefore fails here at
    // bind time rather than later.
    target.ntb_product_cart = Utils.findRequiredViewAsType(source, R.id.ntb_product_cart, "field 'ntb_product_cart'", NormalTitleBar.class);
    target.tv_product_money = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tv_product_money'", TextView.class);
    target.tv_integral_remainder = Utils.findRequiredViewAsType(source, R.id.tv_integral_remainder, "field 'tv_integral_remainder'", TextView.class);
    // Views that also have a click handler are first found untyped, so the same reference can be
    // cast for the field and also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_product_settle_accounts, "field 'tv_product_settle_accounts' and method 'onClick'");
    target.tv_product_settle_accounts = Utils.castView(view, R.id.tv_product_settle_accounts, "field 'tv_product_settle_accounts'", TextView.class);
    viewSettleAccounts = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. All four
    // listeners call the same target.onClick with the clicked view, which is the only way that one
    // handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bty_product_cart_refresh = Utils.findRequiredViewAsType(source, R.id.bty_product_cart_refresh, "field 'bty_product_cart_refresh'", SmartRefreshLayout.class);
    target.rv_product_cart_list = Utils.findRequiredViewAsType(source, R.id.rv_product_cart_list, "field 'rv_product_cart_list'", RecyclerView.class);
    target.rl_product_cartstate = Utils.findRequiredViewAsType(source, R.id.rl_product_cartstate, "field 'rl_product_cartstate'", RelativeLayout.class);
    target.ll_product_cartstate = Utils.findRequiredViewAsType(source, R.id.ll_product_cartstate, "field 'll_product_cartstate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_product, "field 'tv_select_product' and method 'onClick'");
    target.tv_select_product = Utils.castView(view, R.id.tv_select_product, "field 'tv_select_product'", TextView.class);
    viewSelectProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_product, "field 'tv_delete_product' and method 'onClick'");
    target.tv_delete_product = Utils.castView(view, R.id.tv_delete_product, "field 'tv_delete_product'", TextView.class);
    viewDeleteProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_cart, "field 'tv_product_cart' and method 'onClick'");
    target.tv_product_cart = Utils.castView(view, R.id.tv_product_cart, "field 'tv_product_cart'", TextView.class);
    viewProductCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCartActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails with this exception
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views from the activity; any activity code that runs
    // after unbind will find null in these fields.
    target.ntb_product_cart = null;
    target.tv_product_money = null;
    target.tv_integral_remainder = null;
    target.tv_product_settle_accounts = null;
    target.bty_product_cart_refresh = null;
    target.rv_product_cart_list = null;
    target.rl_product_cartstate = null;
    target.ll_product_cartstate = null;
    target.tv_select_product = null;
    target.tv_delete_product = null;
    target.tv_product_cart = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners and dropping the saved views ends that reference.
    viewSettleAccounts.setOnClickListener(null);
    viewSettleAccounts = null;
    viewSelectProduct.setOnClickListener(null);
    viewSelectProduct = null;
    viewDeleteProduct.setOnClickListener(null);
    viewDeleteProduct = null;
    viewProductCart.setOnClickListener(null);
    viewProductCart = null;
  }
}
