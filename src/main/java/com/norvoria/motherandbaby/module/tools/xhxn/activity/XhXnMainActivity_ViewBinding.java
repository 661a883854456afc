/*
 * Looks up the views of XhXnMainActivity's layout inside the given root view, stores them in the
 * activity's fields, and wires nine clickable views so that each click forwards to the activity's
 * single OnClick method. The constructor must run before the activity touches any of those fields,
 * because until then they are unset. unbind undoes the work in two passes: it first nulls every
 * view field on the activity, then detaches each click listener and drops this object's own view
 * references. The target field doubles as the bound/unbound flag, so unbind can succeed only once
 * per binding.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.view.XhXnNothBabyTimeView;

public class XhXnMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which is how a second unbind is detected.
   */
  private XhXnMainActivity target;

  /**
   * These nine view references exist only so unbind can later remove the click listeners; six of
   * the views (ll_about_xhxn through ll_xhxn_info_move) have no field on the activity, so these
   * are their only handles.
   */
  private View viewImgRecommendPeriod;

  private View viewImgRecommendOrder;

  private View viewImgVideoPlay;

  private View viewLlAboutXhxn;

  private View viewLlImmediateOrder;

  private View viewLlCommonProblem;

  private View viewLlMyXhxn;

  private View viewTvSetMonthAge;

  private View viewLlXhxnInfoMove;

  @UiThread
  public XhXnMainActivity_ViewBinding(XhXnMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not of the given class; the quoted text names the field in that error message.
    target.ntb_xhxn_main = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_main, "field 'ntb_xhxn_main'", NormalTitleBar.class);
    target.srl_xhxn_main = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_main, "field 'srl_xhxn_main'", SmartRefreshLayout.class);
    target.sv_xhxn_main = Utils.findRequiredViewAsType(source, R.id.sv_xhxn_main, "field 'sv_xhxn_main'", ObservableScrollView.class);
    target.bv_xhxn_main = Utils.findRequiredViewAsType(source, R.id.bv_xhxn_main, "field 'bv_xhxn_main'", BannerViewPager.class);
    target.rl_possess_baby = Utils.findRequiredViewAsType(source, R.id.rl_possess_baby, "field 'rl_possess_baby'", RelativeLayout.class);
    target.img_baby_pic = Utils.findRequiredViewAsType(source, R.id.img_baby_pic, "field 'img_baby_pic'", ImageView.class);
    target.tv_baby_name = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tv_baby_name'", TextView.class);
    target.tv_baby_month_age = Utils.findRequiredViewAsType(source, R.id.tv_baby_month_age, "field 'tv_baby_month_age'", TextView.class);
    target.rl_noth_baby = Utils.findRequiredViewAsType(source, R.id.rl_noth_baby, "field 'rl_noth_baby'", XhXnNothBabyTimeView.class);
    target.rl_recommend_layout = Utils.findRequiredViewAsType(source, R.id.rl_recommend_layout, "field 'rl_recommend_layout'", RelativeLayout.class);
    target.tv_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tv_recommend_title'", TextView.class);
    // This view is both stored in a field and given a listener, so it is looked up once with
    // findRequiredView and then cast separately, letting the same reference serve both uses; the
    // description mentions both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.img_recommend_period, "field 'img_recommend_period' and method 'OnClick'");
    target.img_recommend_period = Utils.castView(view, R.id.img_recommend_period, "field 'img_recommend_period'", ImageView.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view.
    viewImgRecommendPeriod = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a fast
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same OnClick with the clicked view, so OnClick has to tell
        // the sources apart by the view's id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_recommend_order, "field 'img_recommend_order' and method 'OnClick'");
    target.img_recommend_order = Utils.castView(view, R.id.img_recommend_order, "field 'img_recommend_order'", ImageView.class);
    viewImgRecommendOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rl_xhxn_info_title = Utils.findRequiredViewAsType(source, R.id.rl_xhxn_info_title, "field 'rl_xhxn_info_title'", RelativeLayout.class);
    target.nolv_xhxn_info = Utils.findRequiredViewAsType(source, R.id.nolv_xhxn_info, "field 'nolv_xhxn_info'", NoScrollListview.class);
    target.rl_xhxn_video_experice = Utils.findRequiredViewAsType(source, R.id.rl_xhxn_video_experice, "field 'rl_xhxn_video_experice'", RelativeLayout.class);
    target.rl_video_play = Utils.findRequiredViewAsType(source, R.id.rl_video_play, "field 'rl_video_play'", RelativeLayout.class);
    target.img_video_experice = Utils.findRequiredViewAsType(source, R.id.img_video_experice, "field 'img_video_experice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_video_play, "field 'img_video_play' and method 'OnClick'");
    target.img_video_play = Utils.castView(view, R.id.img_video_play, "field 'img_video_play'", ImageView.class);
    viewImgVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // ll_about_xhxn is needed only for its click, so no field on the activity is set and the view
    // is held only by viewLlAboutXhxn.
    view = Utils.findRequiredView(source, R.id.ll_about_xhxn, "method 'OnClick'");
    viewLlAboutXhxn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_immediate_order, "method 'OnClick'");
    viewLlImmediateOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_problem, "method 'OnClick'");
    viewLlCommonProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_xhxn, "method 'OnClick'");
    viewLlMyXhxn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_month_age, "method 'OnClick'");
    viewTvSetMonthAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xhxn_info_move, "method 'OnClick'");
    viewLlXhxnInfoMove = view;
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
    XhXnMainActivity target = this.target;
    // Reached on a second call, because the first call sets this.target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view hierarchy through them after
    // unbinding.
    target.ntb_xhxn_main = null;
    target.srl_xhxn_main = null;
    target.sv_xhxn_main = null;
    target.bv_xhxn_main = null;
    target.rl_possess_baby = null;
    target.img_baby_pic = null;
    target.tv_baby_name = null;
    target.tv_baby_month_age = null;
    target.rl_noth_baby = null;
    target.rl_recommend_layout = null;
    target.tv_recommend_title = null;
    target.img_recommend_period = null;
    target.img_recommend_order = null;
    target.rl_xhxn_info_title = null;
    target.nolv_xhxn_info = null;
    target.rl_xhxn_video_experice = null;
    target.rl_video_play = null;
    target.img_video_experice = null;
    target.img_video_play = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which refers to the activity's OnClick; this assumes the constructor
    // assigned all nine references.
    viewImgRecommendPeriod.setOnClickListener(null);
    viewImgRecommendPeriod = null;
    viewImgRecommendOrder.setOnClickListener(null);
    viewImgRecommendOrder = null;
    viewImgVideoPlay.setOnClickListener(null);
    viewImgVideoPlay = null;
    viewLlAboutXhxn.setOnClickListener(null);
    viewLlAboutXhxn = null;
    viewLlImmediateOrder.setOnClickListener(null);
    viewLlImmediateOrder = null;
    viewLlCommonProblem.setOnClickListener(null);
    viewLlCommonProblem = null;
    viewLlMyXhxn.setOnClickListener(null);
    viewLlMyXhxn = null;
    viewTvSetMonthAge.setOnClickListener(null);
    viewTvSetMonthAge = null;
    viewLlXhxnInfoMove.setOnClickListener(null);
    viewLlXhxnInfoMove = null;
  }
}
