/*
 * Connects PointsMallActivity to its layout by looking up the five views it reads and storing them
 * in its fields. It also attaches a listener to seven clickable views, each forwarding to
 * target.onClick. The class keeps the target and those seven views so that unbind can null the
 * activity's view fields and detach every listener. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class PointsMallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PointsMallActivity target;

  /**
   * These seven fields exist only so unbind can remove the listeners later; nothing else reads
   * them.
   */
  private View viewLlPointCatory;

  private View viewLlPointSearch;

  private View viewLlPointProduct;

  private View viewLlPoint;

  private View viewLlChangeHot;

  private View viewImgShoppingCartShortcut;

  private View viewImgCollectionShortcut;

  @UiThread
  public PointsMallActivity_ViewBinding(final PointsMallActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, with the quoted text naming
    // the field in the message.
    target.ntb_point_product = Utils.findRequiredViewAsType(source, R.id.ntb_point_product, "field 'ntb_point_product'", NormalTitleBar.class);
    target.hot_gv = Utils.findRequiredViewAsType(source, R.id.hot_gv, "field 'hot_gv'", NoScrollGridView.class);
    target.devolop_gv = Utils.findRequiredViewAsType(source, R.id.devolop_gv, "field 'devolop_gv'", NoScrollGridView.class);
    target.bty_point_refresh = Utils.findRequiredViewAsType(source, R.id.bty_point_refresh, "field 'bty_point_refresh'", SmartRefreshLayout.class);
    target.img_refresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'img_refresh'", ImageView.class);
    // Clickable views only need to exist, so a plain lookup is used. The quoted text names the
    // handler method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_point_catory, "method 'onClick'");
    viewLlPointCatory = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled. The activity adds its own per-id throttle on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_search, "method 'onClick'");
    viewLlPointSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_product, "method 'onClick'");
    viewLlPointProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onClick'");
    viewLlPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_hot, "method 'onClick'");
    viewLlChangeHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shopping_cart_shortcut, "method 'onClick'");
    viewImgShoppingCartShortcut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collection_shortcut, "method 'onClick'");
    viewImgCollectionShortcut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsMallActivity target = this.target;
    // Reading target into a local before clearing it lets the rest of the method null the
    // activity's fields after this.target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from referring to views after unbinding.
    target.ntb_point_product = null;
    target.hot_gv = null;
    target.devolop_gv = null;
    target.bty_point_refresh = null;
    target.img_refresh = null;

    // Each listener holds the target activity, so detaching it breaks that reference from the view
    // as well.
    viewLlPointCatory.setOnClickListener(null);
    viewLlPointCatory = null;
    viewLlPointSearch.setOnClickListener(null);
    viewLlPointSearch = null;
    viewLlPointProduct.setOnClickListener(null);
    viewLlPointProduct = null;
    viewLlPoint.setOnClickListener(null);
    viewLlPoint = null;
    viewLlChangeHot.setOnClickListener(null);
    viewLlChangeHot = null;
    viewImgShoppingCartShortcut.setOnClickListener(null);
    viewImgShoppingCartShortcut = null;
    viewImgCollectionShortcut.setOnClickListener(null);
    viewImgCollectionShortcut = null;
  }
}
