/*
 * Connects ProductListActivity's four view fields and its two shortcut click handlers to the
 * inflated layout, and undoes both in unbind. The constructor looks up each field by id and type,
 * then sets listeners on the cart and collection icons that forward to target.onClick. It keeps
 * those two icon views so unbind can detach their listeners after nulling the fields. unbind may
 * run only once.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.integral.filter.DropDownMenu;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ProductListActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; collectionButton is kept for the
   * same reason.
   */
  private View shoppingCartButton;

  private View collectionButton;

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_product_list = Utils.findRequiredViewAsType(source, R.id.ntb_product_list, "field 'ntb_product_list'", NormalTitleBar.class);
    target.bty_point_refresh = Utils.findRequiredViewAsType(source, R.id.bty_point_refresh, "field 'bty_point_refresh'", SmartRefreshLayout.class);
    target.gv_product_list = Utils.findRequiredViewAsType(source, R.id.gv_product_list, "field 'gv_product_list'", GridView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // The description string names the handler in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.img_shopping_cart_shortcut, "method 'onClick'");
    shoppingCartButton = view;
    // ButterKnife's debouncing listener calls doClick, which forwards to the activity's onClick;
    // that method then applies its own ClickThrottle check by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection_shortcut, "method 'onClick'");
    collectionButton = view;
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
    ProductListActivity target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_product_list = null;
    target.bty_point_refresh = null;
    target.gv_product_list = null;
    target.dropDownMenu = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, together with
    // the nulled fields.
    shoppingCartButton.setOnClickListener(null);
    shoppingCartButton = null;
    collectionButton.setOnClickListener(null);
    collectionButton = null;
  }
}
