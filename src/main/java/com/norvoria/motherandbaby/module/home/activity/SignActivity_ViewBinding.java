/*
 * Connects SignActivity to its layout. The constructor finds each needed view in source by id,
 * casts it to the field's type and stores it on the activity. For twelve clickable ids it also
 * keeps the view and attaches a listener that forwards clicks to SignActivity.onClick. unbind
 * reverses this by nulling the activity's view fields, detaching every listener and dropping its
 * own references. It can run only once, since a second call throws.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

/**
 * @describe butterknife注解控件辅助类
 */
public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private SignActivity target;

  /**
   * Each clickable view is kept here only so that unbind can detach its listener; views with no
   * activity field, such as the back button, are held nowhere else.
   */
  private View imgSignDataView;
  private View tvSignCountPointView;
  private View tvTomorrowPointView;
  private View imgPreSignCountView;
  private View tvSignJumpPointView;
  private View imgSignEverydayBackView;
  private View tvSignRulesView;
  private View imgSignDetailedView;
  private View imgNextSignCountView;
  private View imgSignJumpPrizeView;
  private View tvSignChangeHotView;
  private View imgSignChangeHotView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.srf_sign_data = Utils.findRequiredViewAsType(source, R.id.srf_sign_data, "field 'srf_sign_data'", SmartRefreshLayout.class);
    View view;
    // Views that are both fields and click targets are found once and then cast separately, so the
    // same View can also receive the listener.
    view = Utils.findRequiredView(source, R.id.img_sign_data, "field 'img_sign_data' and method 'onClick'");
    target.img_sign_data = Utils.castView(view, R.id.img_sign_data, "field 'img_sign_data'", ImageView.class);
    imgSignDataView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so two
    // taps handled before then reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_sign_lable = Utils.findRequiredViewAsType(source, R.id.img_sign_lable, "field 'img_sign_lable'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_count_point, "field 'tv_sign_count_point' and method 'onClick'");
    target.tv_sign_count_point = Utils.castView(view, R.id.tv_sign_count_point, "field 'tv_sign_count_point'", TextView.class);
    tvSignCountPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomorrow_point, "field 'tv_tomorrow_point' and method 'onClick'");
    target.tv_tomorrow_point = Utils.castView(view, R.id.tv_tomorrow_point, "field 'tv_tomorrow_point'", TextView.class);
    tvTomorrowPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get a field and no listener.
    target.tv_sign_continu = Utils.findRequiredViewAsType(source, R.id.tv_sign_continu, "field 'tv_sign_continu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pre_sign_count, "field 'img_pre_sign_count' and method 'onClick'");
    target.img_pre_sign_count = Utils.castView(view, R.id.img_pre_sign_count, "field 'img_pre_sign_count'", ImageView.class);
    imgPreSignCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_sign_time_data = Utils.findRequiredViewAsType(source, R.id.rv_sign_time_data, "field 'rv_sign_time_data'", RecyclerView.class);
    target.nsgv_sign_change_data = Utils.findRequiredViewAsType(source, R.id.nsgv_sign_change_data, "field 'nsgv_sign_change_data'", NoScrollGridView.class);
    target.ll_point_products = Utils.findRequiredViewAsType(source, R.id.ll_point_products, "field 'll_point_products'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_jump_point, "field 'tv_sign_jump_point' and method 'onClick'");
    target.tv_sign_jump_point = Utils.castView(view, R.id.tv_sign_jump_point, "field 'tv_sign_jump_point'", TextView.class);
    tvSignJumpPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views used only for clicks are stored in the private field alone, because the activity has
    // no field for them.
    view = Utils.findRequiredView(source, R.id.img_sign_everyday_back, "method 'onClick'");
    imgSignEverydayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_rules, "method 'onClick'");
    tvSignRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign_detailed, "method 'onClick'");
    imgSignDetailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next_sign_count, "method 'onClick'");
    imgNextSignCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign_jump_prize, "method 'onClick'");
    imgSignJumpPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_change_hot, "method 'onClick'");
    tvSignChangeHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign_change_hot, "method 'onClick'");
    imgSignChangeHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.srf_sign_data = null;
    target.img_sign_data = null;
    target.img_sign_lable = null;
    target.tv_sign_count_point = null;
    target.tv_tomorrow_point = null;
    target.tv_sign_continu = null;
    target.img_pre_sign_count = null;
    target.rv_sign_time_data = null;
    target.nsgv_sign_change_data = null;
    target.ll_point_products = null;
    target.tv_sign_jump_point = null;

    // Each listener holds the activity through target, so detaching it removes that reference from
    // the view.
    imgSignDataView.setOnClickListener(null);
    imgSignDataView = null;
    tvSignCountPointView.setOnClickListener(null);
    tvSignCountPointView = null;
    tvTomorrowPointView.setOnClickListener(null);
    tvTomorrowPointView = null;
    imgPreSignCountView.setOnClickListener(null);
    imgPreSignCountView = null;
    tvSignJumpPointView.setOnClickListener(null);
    tvSignJumpPointView = null;
    imgSignEverydayBackView.setOnClickListener(null);
    imgSignEverydayBackView = null;
    tvSignRulesView.setOnClickListener(null);
    tvSignRulesView = null;
    imgSignDetailedView.setOnClickListener(null);
    imgSignDetailedView = null;
    imgNextSignCountView.setOnClickListener(null);
    imgNextSignCountView = null;
    imgSignJumpPrizeView.setOnClickListener(null);
    imgSignJumpPrizeView = null;
    tvSignChangeHotView.setOnClickListener(null);
    tvSignChangeHotView = null;
    imgSignChangeHotView.setOnClickListener(null);
    imgSignChangeHotView = null;
  }
}
