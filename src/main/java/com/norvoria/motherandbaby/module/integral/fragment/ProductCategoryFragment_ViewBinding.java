/*
 * Fills ProductCategoryFragment's refresh layout and grid fields with views looked up by id under
 * the given root view, and clears them on unbind. findRequiredViewAsType throws when a view is
 * missing or is not of the expected class. After the first unbind, target is null, so calling
 * unbind again throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.integral.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ProductCategoryFragment_ViewBinding implements Unbinder {
  private ProductCategoryFragment target;

  @UiThread
  public ProductCategoryFragment_ViewBinding(ProductCategoryFragment target, View source) {
    this.target = target;

    target.bty_product_item_refresh = Utils.findRequiredViewAsType(source, R.id.bty_product_item_refresh, "field 'bty_product_item_refresh'", SmartRefreshLayout.class);
    target.rv_product_item_list = Utils.findRequiredViewAsType(source, R.id.rv_product_item_list, "field 'rv_product_item_list'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryFragment target = this.target;
    // The null check makes unbind a one-time call; later calls fail instead of touching the
    // fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bty_product_item_refresh = null;
    target.rv_product_item_list = null;
  }
}
