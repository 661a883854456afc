/*
 * Binds ClubSearchActivity's view fields to the views found in the given source layout and routes
 * taps on the back, clear-history and search views to target.OnClick. unbind reverses all of it
 * and can run once per binding.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubSearchActivity_ViewBinding implements Unbinder {
  private ClubSearchActivity target;

  /**
   * Kept only so unbind can detach the listener from each clickable view.
   */
  private View backView;

  private View emptyingHistoryView;

  private View searchView;

  @UiThread
  public ClubSearchActivity_ViewBinding(final ClubSearchActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws an exception naming the field if the id is missing or
    // the view has a different type, so a layout change fails at bind time, not later.
    target.ed_club_coupon_content = Utils.findRequiredViewAsType(source, R.id.ed_club_coupon_content, "field 'ed_club_coupon_content'", EditText.class);
    target.ll_search_content = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'll_search_content'", LinearLayout.class);
    target.ll_hot_search_content = Utils.findRequiredViewAsType(source, R.id.ll_hot_search_content, "field 'll_hot_search_content'", LinearLayout.class);
    target.fl_search_data = Utils.findRequiredViewAsType(source, R.id.fl_search_data, "field 'fl_search_data'", FlowLayout.class);
    target.ll_emptying_history = Utils.findRequiredViewAsType(source, R.id.ll_emptying_history, "field 'll_emptying_history'", LinearLayout.class);
    target.fl_club_search = Utils.findRequiredViewAsType(source, R.id.fl_club_search, "field 'fl_club_search'", FlowLayout.class);
    target.srl_club_list = Utils.findRequiredViewAsType(source, R.id.srl_club_list, "field 'srl_club_list'", SmartRefreshLayout.class);
    target.rv_club_list = Utils.findRequiredViewAsType(source, R.id.rv_club_list, "field 'rv_club_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_club_back, "method 'OnClick'");
    backView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled; ClubSearchActivity.OnClick then applies its own per-id throttle on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_emptying_history, "method 'OnClick'");
    emptyingHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_coupon_search, "method 'OnClick'");
    searchView = view;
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
    ClubSearchActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released once the binding is dropped.
    target.ed_club_coupon_content = null;
    target.ll_search_content = null;
    target.ll_hot_search_content = null;
    target.fl_search_data = null;
    target.ll_emptying_history = null;
    target.fl_club_search = null;
    target.srl_club_list = null;
    target.rv_club_list = null;

    // Removing the listeners also drops the anonymous classes that hold the target.
    backView.setOnClickListener(null);
    backView = null;
    emptyingHistoryView.setOnClickListener(null);
    emptyingHistoryView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
