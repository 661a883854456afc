/*
 * Connects MyInfoFragment's view fields and click handling to the inflated layout. The constructor
 * looks up each required view by id and stores the typed views in the fragment's fields. It gives
 * twelve clickable views a debouncing listener that forwards to target.OnClick, and keeps each of
 * those views in its own field. unbind later clears the fragment's fields, detaches those
 * listeners, and refuses to run a second time.
 */
package com.norvoria.motherandbaby.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private MyInfoFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener. The ll_* views have no
   * matching field in the fragment, so these fields are the only place they are held.
   */
  private View rlMyInfoView;

  private View imgMySetupView;

  private View llMyCoursewareView;

  private View llIntegralView;

  private View llFlwesView;

  private View llLoveView;

  private View imgMyScanQrView;

  private View llXhxnMainView;

  private View llMineXhView;

  private View imgMyMsgView;

  private View llInviteFriendsView;

  private View llPointMallView;

  /**
   * The root view is given as source. Each required lookup fails with a message naming the field
   * or method when the id is not in the layout, so a layout edit that drops an id fails here at
   * bind time.
   */
  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both stored and clickable is found once and then cast, so the field and the
    // click listener use the same instance.
    view = Utils.findRequiredView(source, R.id.rl_my_info, "field 'rl_my_info' and method 'OnClick'");
    target.rl_my_info = Utils.castView(view, R.id.rl_my_info, "field 'rl_my_info'", RelativeLayout.class);
    rlMyInfoView = view;
    // ButterKnife's debouncing wrapper filters out repeat clicks before OnClick runs; OnClick then
    // applies its own per-id ClickThrottle as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views with no click handler are found and cast in one call, and get no listener or view
    // field.
    target.rl_myinfo_layout_title = Utils.findRequiredViewAsType(source, R.id.rl_myinfo_layout_title, "field 'rl_myinfo_layout_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_my_setup, "field 'img_my_setup' and method 'OnClick'");
    target.img_my_setup = Utils.castView(view, R.id.img_my_setup, "field 'img_my_setup'", ImageView.class);
    imgMySetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.img_touxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'img_touxiang'", ImageView.class);
    target.tv_flwes = Utils.findRequiredViewAsType(source, R.id.tv_flwes, "field 'tv_flwes'", TextView.class);
    target.tv_love = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_love'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.tv_course_currency = Utils.findRequiredViewAsType(source, R.id.tv_course_currency, "field 'tv_course_currency'", TextView.class);
    target.myinfo_refreshLayout = Utils.findRequiredViewAsType(source, R.id.myinfo_refreshLayout, "field 'myinfo_refreshLayout'", RefreshLayout.class);
    // Clickable only: this view has no fragment field, so the reference kept in this class is what
    // unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.ll_my_courseware, "method 'OnClick'");
    llMyCoursewareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'OnClick'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flwes, "method 'OnClick'");
    llFlwesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love, "method 'OnClick'");
    llLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_scan_qr, "method 'OnClick'");
    imgMyScanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xhxn_main, "method 'OnClick'");
    llXhxnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_xh, "method 'OnClick'");
    llMineXhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_msg, "method 'OnClick'");
    imgMyMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friends, "method 'OnClick'");
    llInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_mall, "method 'OnClick'");
    llPointMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * The target is nulled first, so a second call hits the exception instead of clearing twice. The
   * fragment's fields are cleared next, then each stored view loses its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_my_info = null;
    target.rl_myinfo_layout_title = null;
    target.img_my_setup = null;
    target.tv_user_name = null;
    target.img_touxiang = null;
    target.tv_flwes = null;
    target.tv_love = null;
    target.tv_point = null;
    target.tv_course_currency = null;
    target.myinfo_refreshLayout = null;

    // Each anonymous listener captured the fragment through target, so removing it drops the
    // view's last reference to the fragment made here.
    rlMyInfoView.setOnClickListener(null);
    rlMyInfoView = null;
    imgMySetupView.setOnClickListener(null);
    imgMySetupView = null;
    llMyCoursewareView.setOnClickListener(null);
    llMyCoursewareView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llFlwesView.setOnClickListener(null);
    llFlwesView = null;
    llLoveView.setOnClickListener(null);
    llLoveView = null;
    imgMyScanQrView.setOnClickListener(null);
    imgMyScanQrView = null;
    llXhxnMainView.setOnClickListener(null);
    llXhxnMainView = null;
    llMineXhView.setOnClickListener(null);
    llMineXhView = null;
    imgMyMsgView.setOnClickListener(null);
    imgMyMsgView = null;
    llInviteFriendsView.setOnClickListener(null);
    llInviteFriendsView = null;
    // The last stored view is detached; any new clickable view added to the constructor needs a
    // matching pair of lines here.
    llPointMallView.setOnClickListener(null);
    llPointMallView = null;
  }
}
