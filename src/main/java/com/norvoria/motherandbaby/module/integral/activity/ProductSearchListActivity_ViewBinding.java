/*
 * Stores the title bar, refresh layout and grid of a ProductSearchListActivity into its fields by
 * view id, failing if any is missing. unbind nulls those fields and may run only once; a second
 * call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ProductSearchListActivity_ViewBinding implements Unbinder {
  private ProductSearchListActivity activity;

  @UiThread
  public ProductSearchListActivity_ViewBinding(ProductSearchListActivity activity, View view) {
    this.activity = activity;
    activity.ntb_product_list = Utils.findRequiredViewAsType(view,R.id.ntb_product_list, "field 'ntb_product_list'", NormalTitleBar.class);
    activity.bty_product_item_refresh = Utils.findRequiredViewAsType(view,R.id.bty_product_item_refresh, "field 'bty_product_item_refresh'", SmartRefreshLayout.class);
    activity.gv_product_list = Utils.findRequiredViewAsType(view,R.id.gv_product_list, "field 'gv_product_list'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind reaches the exception above.
    this.activity = null;

    activity.ntb_product_list = null;
    activity.bty_product_item_refresh = null;
    activity.gv_product_list = null;
  }
}
