/*
 * Connects MainActivity's ButterKnife-annotated fields to the views in its layout and forwards tab
 * clicks to its OnClick method. The constructor looks up each required view by id and casts it to
 * the field's type. It also attaches a debouncing click listener to the four tab containers.
 * unbind reverses this.
 */
package com.norvoria.motherandbaby.module.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.MyPopPalyerView;
import com.norvoria.motherandbaby.view.dragview.FetalDragview;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there to detect a second call.
   */
  private MainActivity target;

  /**
   * These four views are kept so that unbind can remove the listeners the constructor set on them.
   */
  private View rlHomeView;
  private View rlXinbabyView;
  private View rlClubView;
  private View rlMyinfoView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.nsvp_main_context = Utils.findRequiredViewAsType(source, R.id.nsvp_main_context, "field 'nsvp_main_context'", NoScrollViewPager.class);
    target.fdv_pop_fetal_move = Utils.findRequiredViewAsType(source, R.id.fdv_pop_fetal_move, "field 'fdv_pop_fetal_move'", FetalDragview.class);
    target.img_main_home = Utils.findRequiredViewAsType(source, R.id.img_main_home, "field 'img_main_home'", ImageView.class);
    target.img_main_xinbaby = Utils.findRequiredViewAsType(source, R.id.img_main_xinbaby, "field 'img_main_xinbaby'", ImageView.class);
    target.img_main_club = Utils.findRequiredViewAsType(source, R.id.img_main_club, "field 'img_main_club'", ImageView.class);
    target.img_main_myinfo = Utils.findRequiredViewAsType(source, R.id.img_main_myinfo, "field 'img_main_myinfo'", ImageView.class);
    // The lookup message names both the field and the OnClick method, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.rl_main_home, "field 'rl_main_moment' and method 'OnClick'");
    target.rl_main_moment = Utils.castView(view, R.id.rl_main_home, "field 'rl_main_moment'", RelativeLayout.class);
    rlHomeView = view;
    // Each debounced click calls OnClick with the clicked view, so that method can branch on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_xinbaby, "field 'rl_main_xinbaby' and method 'OnClick'");
    target.rl_main_xinbaby = Utils.castView(view, R.id.rl_main_xinbaby, "field 'rl_main_xinbaby'", RelativeLayout.class);
    rlXinbabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_club, "field 'rl_main_club' and method 'OnClick'");
    target.rl_main_club = Utils.castView(view, R.id.rl_main_club, "field 'rl_main_club'", RelativeLayout.class);
    rlClubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_myinfo, "field 'rl_main_myinfo' and method 'OnClick'");
    target.rl_main_myinfo = Utils.castView(view, R.id.rl_main_myinfo, "field 'rl_main_myinfo'", RelativeLayout.class);
    rlMyinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rl_pop_player_play = Utils.findRequiredViewAsType(source, R.id.rl_pop_player_play, "field 'rl_pop_player_play'", MyPopPalyerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.nsvp_main_context = null;
    target.fdv_pop_fetal_move = null;
    target.img_main_home = null;
    target.img_main_xinbaby = null;
    target.img_main_club = null;
    target.img_main_myinfo = null;
    target.rl_main_moment = null;
    target.rl_main_xinbaby = null;
    target.rl_main_club = null;
    target.rl_main_myinfo = null;
    target.rl_pop_player_play = null;

    // Each listener is removed before its view reference is released, so the views no longer call
    // back into the activity.
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlXinbabyView.setOnClickListener(null);
    rlXinbabyView = null;
    rlClubView.setOnClickListener(null);
    rlClubView = null;
    rlMyinfoView.setOnClickListener(null);
    rlMyinfoView = null;
  }
}
