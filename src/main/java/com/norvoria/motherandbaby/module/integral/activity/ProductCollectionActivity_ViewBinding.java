/*
 * Binds the favourites screen's views into a ProductCollectionActivity and sends clicks on its
 * select-all and delete views to the activity's OnClick method. The constructor resolves each view
 * by id from source and runs once before the activity uses those fields. unbind undoes the binding
 * and may be called only once.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ProductCollectionActivity_ViewBinding implements Unbinder {
  private ProductCollectionActivity target;

  /**
   * These fields keep the two clickable views so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewSelectAll;

  private View viewSelectDelete;

  @UiThread
  public ProductCollectionActivity_ViewBinding(final ProductCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_product_collection = Utils.findRequiredViewAsType(source, R.id.ntb_product_collection, "field 'ntb_product_collection'", NormalTitleBar.class);
    target.bty_product_collection = Utils.findRequiredViewAsType(source, R.id.bty_product_collection, "field 'bty_product_collection'", SmartRefreshLayout.class);
    target.gv_product_collection = Utils.findRequiredViewAsType(source, R.id.gv_product_collection, "field 'gv_product_collection'", GridView.class);
    target.ll_bottom_dialog = Utils.findRequiredViewAsType(source, R.id.ll_bottom_dialog, "field 'll_bottom_dialog'", LinearLayout.class);
    target.tv_select_num = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
    // A missing id or a wrong view type throws here, and the description string names the field
    // and the handler in the error message.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'select_all' and method 'OnClick'");
    target.select_all = Utils.castView(view, R.id.select_all, "field 'select_all'", TextView.class);
    viewSelectAll = view;
    // Both listeners call the same OnClick, which switches on the view id; ClickThrottle inside
    // OnClick filters the click again after this debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_delete, "field 'select_delete' and method 'OnClick'");
    target.select_delete = Utils.castView(view, R.id.select_delete, "field 'select_delete'", TextView.class);
    viewSelectDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCollectionActivity target = this.target;
    // target is set to null first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_product_collection = null;
    target.bty_product_collection = null;
    target.gv_product_collection = null;
    target.ll_bottom_dialog = null;
    target.tv_select_num = null;
    target.select_all = null;
    target.select_delete = null;

    // Detaching the listeners drops the reference to the activity that the anonymous listener
    // classes captured.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewSelectDelete.setOnClickListener(null);
    viewSelectDelete = null;
  }
}
