/*
 * Binds the home fragment's layout views to the fragment's fields and sends clicks on six of them
 * to the fragment's viewOnClick, then undoes this in unbind. The constructor looks up each id in
 * source and fails with a message naming the field if the view is missing or of the wrong type.
 * Each clickable view is also kept in a private field so unbind can detach its listener. unbind
 * may be called only once after construction; a second call throws.
 */
package com.norvoria.motherandbaby.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each of these six fields keeps a clickable view only so unbind can remove its listener; the
   * fragment's own field for the same view is cleared separately.
   */
  private View viewLlChangeBaby;

  private View viewImgMessageBb;

  private View viewImgHomeSign;

  private View viewLlHomeSearch;

  private View viewImgHomeSearch;

  private View viewImgChangeBaby;

  /**
   * Runs on the UI thread. Every lookup here throws if source has no view with that id, so the
   * layout must contain all fifteen ids.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rl_title_home = Utils.findRequiredViewAsType(source, R.id.rl_title_home, "field 'rl_title_home'", RelativeLayout.class);
    // Lookup and cast are split, unlike findRequiredViewAsType, because the uncast view is also
    // needed below for the listener.
    view = Utils.findRequiredView(source, R.id.ll_change_baby, "field 'll_change_baby' and method 'viewOnClick'");
    target.ll_change_baby = Utils.castView(view, R.id.ll_change_baby, "field 'll_change_baby'", LinearLayout.class);
    viewLlChangeBaby = view;
    // The debouncing listener filters rapid repeat clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
      // All six listeners call the same viewOnClick, so that method must tell the views apart by
      // p0's id.
      target.viewOnClick(p0);
      }
    });
    target.tv_change_baby = Utils.findRequiredViewAsType(source, R.id.tv_change_baby, "field 'tv_change_baby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_message_bb, "field 'img_message_bb' and method 'viewOnClick'");
    target.img_message_bb = Utils.castView(view, R.id.img_message_bb, "field 'img_message_bb'", ImageView.class);
    viewImgMessageBb = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
      target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_sign, "field 'img_home_sign' and method 'viewOnClick'");
    target.img_home_sign = Utils.castView(view, R.id.img_home_sign, "field 'img_home_sign'", ImageView.class);
    viewImgHomeSign = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
      target.viewOnClick(p0);
      }
    });
    target.ll_home_tab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'll_home_tab'", LinearLayout.class);
    target.tv_home_postpartum = Utils.findRequiredViewAsType(source, R.id.tv_home_postpartum, "field 'tv_home_postpartum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'll_home_search' and method 'viewOnClick'");
    target.ll_home_search = Utils.castView(view, R.id.ll_home_search, "field 'll_home_search'", LinearLayout.class);
    viewLlHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
      target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_search, "field 'img_home_search' and method 'viewOnClick'");
    target.img_home_search = Utils.castView(view, R.id.img_home_search, "field 'img_home_search'", ImageView.class);
    viewImgHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
      target.viewOnClick(p0);
      }
    });
    target.img_pregnancy_bj_bg = Utils.findRequiredViewAsType(source, R.id.img_pregnancy_bj_bg, "field 'img_pregnancy_bj_bg'", ImageView.class);
    target.home_refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'home_refreshLayout'", SmartRefreshLayout.class);
    target.sv_home = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'sv_home'", ObservableScrollView.class);
    target.ll_net_error = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'll_net_error'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_change_baby, "field 'img_change_baby' and method 'viewOnClick'");
    target.img_change_baby = Utils.castView(view, R.id.img_change_baby, "field 'img_change_baby'", ImageView.class);
    viewImgChangeBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener () {
      @Override
      public void doClick(View p0) {
      target.viewOnClick(p0);
      }
    });
    // Last lookup; after this the fragment can read all fifteen fields.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the bindings be cleared through it after this.target is nulled.
    HomeFragment target = this.target;
    // Guards against a double unbind, which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its references to the view hierarchy once its view is
    // destroyed.
    target.rl_title_home = null;
    target.ll_change_baby = null;
    target.tv_change_baby = null;
    target.img_message_bb = null;
    target.img_home_sign = null;
    target.ll_home_tab = null;
    target.tv_home_postpartum = null;
    target.ll_home_search = null;
    target.img_home_search = null;
    target.img_pregnancy_bj_bg = null;
    target.home_refreshLayout = null;
    target.sv_home = null;
    target.ll_net_error = null;
    target.img_change_baby = null;
    target.ll_container = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    viewLlChangeBaby.setOnClickListener(null);
    viewLlChangeBaby = null;
    viewImgMessageBb.setOnClickListener(null);
    viewImgMessageBb = null;
    viewImgHomeSign.setOnClickListener(null);
    viewImgHomeSign = null;
    viewLlHomeSearch.setOnClickListener(null);
    viewLlHomeSearch = null;
    viewImgHomeSearch.setOnClickListener(null);
    viewImgHomeSearch = null;
    viewImgChangeBaby.setOnClickListener(null);
    viewImgChangeBaby = null;
  }
}
